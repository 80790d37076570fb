/*
 * Binds the item_call layout, a CardView holding one text view, so callers reach that text view
 * through the tvNumber field. inflate creates the tree and passes it to bind, which checks the
 * single id and wraps the root.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemCallBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNumber;

  private ItemCallBinding(@NonNull CardView rootView, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. When attachToParent is true, addView attaches
    // the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallBinding bind(@NonNull View rootView) {
    // With only one view to find there is no labeled block; the id is used directly both in the
    // lookup and in the error message.
    TextView tvNumber = ViewBindings.findChildViewById(rootView, R.id.tvNumber);
    if (tvNumber == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvNumber);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a CardView, or this cast throws ClassCastException.
    return new ItemCallBinding((CardView) rootView, tvNumber);
  }
}
