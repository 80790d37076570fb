/*
 * Binds the four child views of the item_club layout, whose root is a CardView, into final typed
 * fields. Both inflate overloads inflate without attaching, add the root to the parent if asked,
 * and then hand it to bind. bind resolves each child by id and throws if any is missing.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemClubBinding implements ViewBinding {
  /**
   * bind casts the given root to CardView, so item_club must have a CardView at its top.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvDetailsClubItem;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvNameClubItem;

  private ItemClubBinding(@NonNull CardView rootView, @NonNull ImageView ivMedal,
      @NonNull TextView tvDetailsClubItem, @NonNull TextView tvGrade,
      @NonNull TextView tvNameClubItem) {
    this.rootView = rootView;
    this.ivMedal = ivMedal;
    this.tvDetailsClubItem = tvDetailsClubItem;
    this.tvGrade = tvGrade;
    this.tvNameClubItem = tvNameClubItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated CardView as the returned view. With true, the inflater
    // would return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out while id is still set lets the code after the block report which lookup failed.
    // The order is iv_medal, tv_details_club_item, tv_grade, tv_name_club_item, so the first of
    // these that is missing is the one named.
    missingId: {
      id = R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_details_club_item;
      TextView tvDetailsClubItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsClubItem == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_name_club_item;
      TextView tvNameClubItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameClubItem == null) {
        break missingId;
      }

      return new ItemClubBinding((CardView) rootView, ivMedal, tvDetailsClubItem, tvGrade,
          tvNameClubItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
