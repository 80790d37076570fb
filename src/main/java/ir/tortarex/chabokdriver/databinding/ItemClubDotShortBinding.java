/*
 * Gives typed access to the root ConstraintLayout of item_club_dot_short. No children are looked
 * up, so bind only checks the root and casts it.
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

public final class ItemClubDotShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemClubDotShortBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubDotShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubDotShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params during inflation. Attaching is left to
    // the addView call, so the returned root is the layout's own view.
    View root = inflater.inflate(R.layout.item_club_dot_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubDotShortBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    return new ItemClubDotShortBinding((ConstraintLayout) rootView);
  }
}
