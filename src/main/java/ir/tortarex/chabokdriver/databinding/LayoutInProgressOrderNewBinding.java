/*
 * Wraps the layout_in_progress_order_new layout and exposes only its ConstraintLayout root through
 * getRoot, since no child view is bound.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ir.tortarex.chabokdriver.R;

public final class LayoutInProgressOrderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutInProgressOrderNewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInProgressOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInProgressOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attachment happens only through addView.
    View root = inflater.inflate(R.layout.layout_in_progress_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInProgressOrderNewBinding bind(@NonNull View rootView) {
    // A null root is reported by name here, because no child lookup runs that would otherwise fail
    // on it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is some other view type; the binding holds
    // nothing besides this reference.
    return new LayoutInProgressOrderNewBinding((ConstraintLayout) rootView);
  }
}
