/*
 * Binds the dialog_order_items layout: a RelativeLayout root with cancel and confirm buttons, a
 * RecyclerView and two text views. Instances come from inflate, which inflates the layout and
 * passes the root on, or from bind on a view inflated elsewhere. All five child references are
 * resolved once in bind and held as public final fields, so callers reach the views directly and
 * no lookup is repeated later.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogOrderItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelOrdersItems;

  @NonNull
  public final Button btnConfirmOrdersItems;

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvOrdersItems;

  @NonNull
  public final TextView tvCounterOrdersItems;

  @NonNull
  public final TextView tvTitleOrdersItems;

  private DialogOrderItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelOrdersItems, @NonNull Button btnConfirmOrdersItems,
      @NonNull RecyclerView rvOrdersItems, @NonNull TextView tvCounterOrdersItems,
      @NonNull TextView tvTitleOrdersItems) {
    this.rootView = rootView;
    this.btnCancelOrdersItems = btnCancelOrdersItems;
    this.btnConfirmOrdersItems = btnConfirmOrdersItems;
    this.rvOrdersItems = rvOrdersItems;
    this.tvCounterOrdersItems = tvCounterOrdersItems;
    this.tvTitleOrdersItems = tvTitleOrdersItems;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false keeps it
    // from adding the root. The addView call that follows attaches only when asked.
    View root = inflater.inflate(R.layout.dialog_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderItemsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out and is reported by its resource name.
    int id;
    // Each miss jumps past the return. For example, with both buttons and the RecyclerView found
    // but tvCounterOrdersItems absent, id is R.id.tvCounterOrdersItems, tvTitleOrdersItems is not
    // searched, and that name goes into the message.
    missingId: {
      id = R.id.btnCancelOrdersItems;
      Button btnCancelOrdersItems = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrdersItems == null) {
        break missingId;
      }

      id = R.id.btnConfirmOrdersItems;
      Button btnConfirmOrdersItems = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOrdersItems == null) {
        break missingId;
      }

      id = R.id.rvOrdersItems;
      RecyclerView rvOrdersItems = ViewBindings.findChildViewById(rootView, id);
      if (rvOrdersItems == null) {
        break missingId;
      }

      id = R.id.tvCounterOrdersItems;
      TextView tvCounterOrdersItems = ViewBindings.findChildViewById(rootView, id);
      if (tvCounterOrdersItems == null) {
        break missingId;
      }

      id = R.id.tvTitleOrdersItems;
      TextView tvTitleOrdersItems = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOrdersItems == null) {
        break missingId;
      }

      return new DialogOrderItemsBinding((RelativeLayout) rootView, btnCancelOrdersItems,
          btnConfirmOrdersItems, rvOrdersItems, tvCounterOrdersItems, tvTitleOrdersItems);
    }
    // getResourceName returns the full package:type/entry name for the id. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
