/*
 * Binds the item_info_marketing layout: a CardView root with an icon and two text views. Callers
 * get a binding from inflate or by calling bind on an existing root. bind returns only when all
 * three ids are found; otherwise it throws with the resource name of the first missing one.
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

public final class ItemInfoMarketingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMessageInfo;

  @NonNull
  public final TextView tvTitleInfoMarketing;

  private ItemInfoMarketingBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMessageInfo, @NonNull TextView tvTitleInfoMarketing) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessageInfo = tvMessageInfo;
    this.tvTitleInfoMarketing = tvTitleInfoMarketing;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the CardView, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.item_info_marketing, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so the returned binding refers to views that are
      // already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoMarketingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_icon is searched for only under this root, so another layout that uses the same id does
      // not affect the result.
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_message_info;
      TextView tvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_info_marketing;
      TextView tvTitleInfoMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfoMarketing == null) {
        break missingId;
      }

      return new ItemInfoMarketingBinding((CardView) rootView, ivIcon, tvMessageInfo,
          tvTitleInfoMarketing);
    }
    // id here is whichever of iv_icon, tv_message_info or tv_title_info_marketing was found
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
