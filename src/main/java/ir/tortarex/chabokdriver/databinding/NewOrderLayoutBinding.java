/*
 * Binds the new_order_layout tree: a ConstraintLayout root with a Chooser from the
 * misano.twosidechooser library and a WrapContentViewPager from the app's helpers package. inflate
 * builds the tree and calls bind. bind looks up both children and throws, naming the first missing
 * one.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;
import ir.tortarex.chabokdriver.helpers.View.WrapContentViewPager;

import misano.twosidechooser.Chooser;

public final class NewOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chooser chooser;

  @NonNull
  public final WrapContentViewPager newOrderViewPager;

  private NewOrderLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Chooser chooser,
      @NonNull WrapContentViewPager newOrderViewPager) {
    this.rootView = rootView;
    this.chooser = chooser;
    this.newOrderViewPager = newOrderViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout params without attaching, so bind
    // still gets the layout's own root. addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.new_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.chooser;
      // chooser is checked first, so when both views are absent the message names chooser.
      Chooser chooser = ViewBindings.findChildViewById(rootView, id);
      if (chooser == null) {
        break missingId;
      }

      id = R.id.newOrderViewPager;
      WrapContentViewPager newOrderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (newOrderViewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new NewOrderLayoutBinding((ConstraintLayout) rootView, chooser, newOrderViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
