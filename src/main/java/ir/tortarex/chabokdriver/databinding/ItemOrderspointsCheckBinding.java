/*
 * Inflates or wraps the item_orderspoints_check layout, whose CoordinatorLayout root holds a
 * CardView, three ImageViews and a TextView, and keeps typed references to them. Both inflate
 * overloads end in bind, which finds each view once. It either returns a complete instance or
 * throws, naming the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemOrderspointsCheckBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.crd_order_check. This layout's ids use underscores, so the camelCase
   * field names differ from the names an exception reports.
   */
  @NonNull
  public final CardView crdOrderCheck;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivOrdercheck;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvOrdercheck;

  private ItemOrderspointsCheckBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView crdOrderCheck, @NonNull ImageView ivCoin, @NonNull ImageView ivOrdercheck,
      @NonNull ImageView ivReturn, @NonNull TextView tvOrdercheck) {
    this.rootView = rootView;
    this.crdOrderCheck = crdOrderCheck;
    this.ivCoin = ivCoin;
    this.ivOrdercheck = ivOrdercheck;
    this.ivReturn = ivReturn;
    this.tvOrdercheck = tvOrdercheck;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderspointsCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderspointsCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params here. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_orderspoints_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderspointsCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view not found. If several
      // are absent, the first in this order is the one reported.
      id = R.id.crd_order_check;
      CardView crdOrderCheck = ViewBindings.findChildViewById(rootView, id);
      if (crdOrderCheck == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_ordercheck;
      ImageView ivOrdercheck = ViewBindings.findChildViewById(rootView, id);
      if (ivOrdercheck == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_ordercheck;
      TextView tvOrdercheck = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdercheck == null) {
        break missingId;
      }

      // Runs only when all five lookups succeeded. A root that is not a CoordinatorLayout throws a
      // ClassCastException here.
      return new ItemOrderspointsCheckBinding((CoordinatorLayout) rootView, crdOrderCheck, ivCoin,
          ivOrdercheck, ivReturn, tvOrdercheck);
    }
    // Reports the resource name, so a missing tv_ordercheck is named by its underscored id, not by
    // tvOrdercheck.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
