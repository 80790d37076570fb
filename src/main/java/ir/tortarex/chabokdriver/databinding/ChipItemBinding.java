/*
 * Wraps the chip_item layout, whose LinearLayout root holds the chipRemove image and the chipText
 * label. inflate builds the view and calls bind, which looks up both children by id and constructs
 * the binding only when both exist.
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

@SuppressWarnings("all")
public final class ChipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chipRemove;

  @NonNull
  public final TextView chipText;

  private ChipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView chipRemove,
      @NonNull TextView chipText) {
    this.rootView = rootView;
    this.chipRemove = chipRemove;
    this.chipText = chipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; any attaching happens on the next line, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // chip_remove is checked before chip_text, so when both are absent the error names
    // chip_remove.
    missingId: {
      id = R.id.chip_remove;
      ImageView chipRemove = ViewBindings.findChildViewById(rootView, id);
      if (chipRemove == null) {
        break missingId;
      }

      id = R.id.chip_text;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout, even when both
      // children were found.
      return new ChipItemBinding((LinearLayout) rootView, chipRemove, chipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
