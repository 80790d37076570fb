/*
 * Inflates or wraps the item_other_order layout, a CardView root holding a RecyclerView and three
 * TextViews, and keeps typed references to them. Both inflate overloads end in bind, which either
 * returns a complete instance or throws, naming the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemOtherOrderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Only found here. Nothing in this binding sets its adapter or layout manager, so the caller
   * must set both before any items can show.
   */
  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvStatus;

  private ItemOtherOrderBinding(@NonNull CardView rootView, @NonNull RecyclerView rvAddresses,
      @NonNull TextView tvCode, @NonNull TextView tvCustomerName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rvAddresses = rvAddresses;
    this.tvCode = tvCode;
    this.tvCustomerName = tvCustomerName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtherOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the layout params derived from the parent without
    // attaching. Attaching, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_other_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it naming the absent view. Only the
      // first missing one is reported.
      id = R.id.rvAddresses;
      RecyclerView rvAddresses = ViewBindings.findChildViewById(rootView, id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws a ClassCastException.
      return new ItemOtherOrderBinding((CardView) rootView, rvAddresses, tvCode, tvCustomerName,
          tvStatus);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
