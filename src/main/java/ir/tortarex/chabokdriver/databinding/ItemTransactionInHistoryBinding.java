/*
 * Holds the two TextViews of the item_transaction_in_history layout under a RelativeLayout root.
 * Inflating runs through bind, which finds both children and then builds the instance. If either
 * child is absent, an exception names it instead of returning a binding.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemTransactionInHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSub0;

  @NonNull
  public final TextView tvSub1;

  private ItemTransactionInHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSub0, @NonNull TextView tvSub1) {
    this.rootView = rootView;
    this.tvSub0 = tvSub0;
    this.tvSub1 = tvSub1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionInHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent and no parent layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionInHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching is done by addView below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_in_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionInHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids tv_sub0 and tv_sub1 map to the fields tvSub0 and tvSub1. They are checked in that
      // order.
      id = R.id.tv_sub0;
      TextView tvSub0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub0 == null) {
        break missingId;
      }

      id = R.id.tv_sub1;
      TextView tvSub1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub1 == null) {
        break missingId;
      }

      // This cast needs the layout root to be a RelativeLayout.
      return new ItemTransactionInHistoryBinding((RelativeLayout) rootView, tvSub0, tvSub1);
    }
    // If tv_sub0 is present but tv_sub1 is not, the message ends with package:id/tv_sub1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
