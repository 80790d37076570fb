/*
 * Binds the order_options_item layout, a LinearLayout root holding an ImageView and a TextView.
 * bind looks up the two children by id and uses the root itself as lnrOrderOptionContainer. It
 * then passes the root, both children and that container to the private constructor. A missing
 * child ends in NullPointerException naming its id, so no instance is built with a null field.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class OrderOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderOption;

  /**
   * Not a child view: bind stores the root here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout lnrOrderOptionContainer;

  @NonNull
  public final TextView tvOrderOption;

  private OrderOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOrderOption, @NonNull LinearLayout lnrOrderOptionContainer,
      @NonNull TextView tvOrderOption) {
    this.rootView = rootView;
    this.ivOrderOption = ivOrderOption;
    this.lnrOrderOptionContainer = lnrOrderOptionContainer;
    this.tvOrderOption = tvOrderOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root that bind casts. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.order_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderOptionsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivOrderOption;
      ImageView ivOrderOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderOption == null) {
        break missingId;
      }

      // The root is cast between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before tvOrderOption is looked for.
      LinearLayout lnrOrderOptionContainer = (LinearLayout) rootView;

      id = R.id.tvOrderOption;
      TextView tvOrderOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOption == null) {
        break missingId;
      }

      return new OrderOptionsItemBinding((LinearLayout) rootView, ivOrderOption,
          lnrOrderOptionContainer, tvOrderOption);
    }
    // When tvOrderOption is absent, id still holds R.id.tvOrderOption, and the message ends with
    // its resource name, id/tvOrderOption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
