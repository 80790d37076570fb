/*
 * Binds the item_help layout, whose root is a ScrollView, and exposes an image, a text view and a
 * plain View found by id. bind throws a NullPointerException naming the first id it cannot find,
 * so a layout change that drops one of these views shows up as soon as the layout is bound.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final TextView tvDetails;

  /**
   * Typed as a plain View, so any view class that carries the id view in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  private ItemHelpBinding(@NonNull ScrollView rootView, @NonNull ImageView ivHelp,
      @NonNull TextView tvDetails, @NonNull View view) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.tvDetails = tvDetails;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated ScrollView rather than parent, because attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.item_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the top element of item_help to be a ScrollView.
      return new ItemHelpBinding((ScrollView) rootView, ivHelp, tvDetails, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
