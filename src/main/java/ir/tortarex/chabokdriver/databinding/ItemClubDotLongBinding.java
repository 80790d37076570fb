/*
 * Wraps the root of the item_club_dot_long layout and exposes that ConstraintLayout only through
 * getRoot, because no child views are bound by id.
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

public final class ItemClubDotLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemClubDotLongBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubDotLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubDotLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_club_dot_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubDotLongBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time. Without this check, a null would cast without error and
    // yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemClubDotLongBinding((ConstraintLayout) rootView);
  }
}
