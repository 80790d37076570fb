/*
 * Binds the order details button layout: a `LinearLayout` root and one `TextView` found by ID.
 * `inflate` creates the tree from `R.layout.main_order_details_button_layout` and passes it to
 * `bind`. `bind` returns the binding or throws, naming the missing ID.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class MainOrderDetailsButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderDetailsLbl;

  /**
   * Private; `bind` calls it only once the label lookup has returned non-null.
   */
  private MainOrderDetailsButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderDetailsLbl) {
    this.rootView = rootView;
    this.tvOrderDetailsLbl = tvOrderDetailsLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOrderDetailsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOrderDetailsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is passed only for layout params. The `addView` below does the attaching, so
    // `attachToParent` true with a null `parent` fails there.
    View root = inflater.inflate(R.layout.main_order_details_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOrderDetailsButtonLayoutBinding bind(@NonNull View rootView) {
    // Keeps the looked-up ID so the code after the labeled block can name it.
    int id;
    missingId: {
      id = R.id.tvOrderDetailsLbl;
      TextView tvOrderDetailsLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailsLbl == null) {
        break missingId;
      }

      // The root must be a `LinearLayout` for this cast to succeed; a mismatch throws
      // `ClassCastException`.
      return new MainOrderDetailsButtonLayoutBinding((LinearLayout) rootView, tvOrderDetailsLbl);
    }
    // Reached only when the label lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
