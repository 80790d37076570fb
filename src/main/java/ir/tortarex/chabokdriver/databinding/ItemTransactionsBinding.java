/*
 * Holds direct references to the views of the item_transactions layout, a CardView root with six
 * text views and one nested RecyclerView. Callers get an instance from either inflate overload,
 * which inflates the layout and hands the root to bind, or by calling bind on a root they already
 * inflated. bind looks up each child by id in a fixed order and returns a binding only when every
 * one is found; otherwise it throws a NullPointerException naming the first absent id. All fields
 * are final and set once in the private constructor, so a binding always reflects the view tree it
 * was bound to.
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

public final class ItemTransactionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root is returned with its concrete CardView
   * type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemCost;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLableToman;

  @NonNull
  public final TextView tvMessageTransaction;

  private ItemTransactionsBinding(@NonNull CardView rootView, @NonNull TextView itemCost,
      @NonNull TextView lblCode, @NonNull TextView lblDate, @NonNull TextView lblTime,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLableToman,
      @NonNull TextView tvMessageTransaction) {
    this.rootView = rootView;
    this.itemCost = itemCost;
    this.lblCode = lblCode;
    this.lblDate = lblDate;
    this.lblTime = lblTime;
    this.recyclerView = recyclerView;
    this.tvLableToman = tvLableToman;
    this.tvMessageTransaction = tvMessageTransaction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_* attributes have no parent to produce LayoutParams
   * from, and the view is never attached.
   */
  @NonNull
  public static ItemTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the LayoutParams fit its type, but attachment is always refused here
    // and done by addView instead. The returned root is then the inflated view itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_transactions, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_cost;
      TextView itemCost = ViewBindings.findChildViewById(rootView, id);
      if (itemCost == null) {
        break missingId;
      }

      id = R.id.lbl_Code;
      TextView lblCode = ViewBindings.findChildViewById(rootView, id);
      if (lblCode == null) {
        break missingId;
      }

      id = R.id.lbl_Date;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lbl_time;
      TextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_lable_toman;
      TextView tvLableToman = ViewBindings.findChildViewById(rootView, id);
      if (tvLableToman == null) {
        break missingId;
      }

      id = R.id.tv_message_transaction;
      TextView tvMessageTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTransaction == null) {
        break missingId;
      }

      return new ItemTransactionsBinding((CardView) rootView, itemCost, lblCode, lblDate, lblTime,
          recyclerView, tvLableToman, tvMessageTransaction);
    }
    // getResourceName gives the full name, such as "ir.tortarex.chabokdriver:id/lbl_time", which
    // is easier to trace than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
