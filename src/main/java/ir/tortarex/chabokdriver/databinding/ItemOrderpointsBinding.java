/*
 * Inflates or wraps the item_orderpoints layout and keeps typed references to two LinearLayouts
 * and two TextViews inside its ConstraintLayout root. Both inflate overloads end in bind, which
 * either returns a complete instance or throws, naming the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemOrderpointsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout found under R.id.line; like every other field, it is non-null once bind
   * returns.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LinearLayout lnrMagnify;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPointName;

  private ItemOrderpointsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout line,
      @NonNull LinearLayout lnrMagnify, @NonNull TextView tvAddress,
      @NonNull TextView tvPointName) {
    this.rootView = rootView;
    this.line = line;
    this.lnrMagnify = lnrMagnify;
    this.tvAddress = tvAddress;
    this.tvPointName = tvPointName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderpointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderpointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent shape the layout params while attaching
    // stays a separate step. Passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_orderpoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderpointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order and id tracks the current one, so the thrown message
      // names the first absent view.
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lnrMagnify;
      LinearLayout lnrMagnify = ViewBindings.findChildViewById(rootView, id);
      if (lnrMagnify == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemOrderpointsBinding((ConstraintLayout) rootView, line, lnrMagnify, tvAddress,
          tvPointName);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
