/*
 * Binds the item_history layout: a CardView root that contains a second CardView, six text views
 * and a RecyclerView. Either inflate overload produces the root and passes it to bind. bind looks
 * up all eight children by id, then casts the root and builds the binding. Nothing is cached
 * beyond the final fields, so every call to bind repeats all the lookups.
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

public final class ItemHistoryBinding implements ViewBinding {
  /**
   * The outer CardView. It is separate from crdFactor, which bind finds by id under this root.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView crdFactor;

  @NonNull
  public final TextView itemCost;

  @NonNull
  public final TextView lblCode;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblFactor;

  @NonNull
  public final TextView lblLableToman;

  @NonNull
  public final TextView lblTime;

  /**
   * Only the view reference is bound here; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ItemHistoryBinding(@NonNull CardView rootView, @NonNull CardView crdFactor,
      @NonNull TextView itemCost, @NonNull TextView lblCode, @NonNull TextView lblDate,
      @NonNull TextView lblFactor, @NonNull TextView lblLableToman, @NonNull TextView lblTime,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.crdFactor = crdFactor;
    this.itemCost = itemCost;
    this.lblCode = lblCode;
    this.lblDate = lblDate;
    this.lblFactor = lblFactor;
    this.lblLableToman = lblLableToman;
    this.lblTime = lblTime;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params and
    // keeps it as the returned view.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups follow field order from crd_factor to recycler_view. If several ids are
    // missing, id holds the first of them when the block is left, and only that one is reported.
    missingId: {
      id = R.id.crd_factor;
      CardView crdFactor = ViewBindings.findChildViewById(rootView, id);
      if (crdFactor == null) {
        break missingId;
      }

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

      id = R.id.lbl_factor;
      TextView lblFactor = ViewBindings.findChildViewById(rootView, id);
      if (lblFactor == null) {
        break missingId;
      }

      id = R.id.lbl_lable_toman;
      TextView lblLableToman = ViewBindings.findChildViewById(rootView, id);
      if (lblLableToman == null) {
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

      // Reached only when all eight lookups succeeded. The root cast assumes that item_history
      // starts with a CardView.
      return new ItemHistoryBinding((CardView) rootView, crdFactor, itemCost, lblCode, lblDate,
          lblFactor, lblLableToman, lblTime, recyclerView);
    }
    // Converts id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
