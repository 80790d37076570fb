/*
 * Gives typed access to the views of the new_order_price_item layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up eight required children by id in a
 * fixed order, casts the root to ConstraintLayout and passes everything to the private
 * constructor, which stores each view in a final field. Callers get an instance only through
 * inflate or bind. NewOrderTopItemBinding also calls bind on one of its own child views.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;
import ir.tortarex.chabokdriver.helpers.View.MoneyTextView;

public final class NewOrderPriceItemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout and returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftOrderItemLeft;

  @NonNull
  public final ImageView ivRightOrderItem;

  @NonNull
  public final ConstraintLayout priceLeftLayout;

  @NonNull
  public final ConstraintLayout priceRightLayout;

  @NonNull
  public final TextView tvLeftId;

  /**
   * Typed as MoneyTextView, as is tvPriceRight, so bind throws ClassCastException at the typed
   * lookup if the view with this id is of another class.
   */
  @NonNull
  public final MoneyTextView tvPriceLeft;

  @NonNull
  public final MoneyTextView tvPriceRight;

  @NonNull
  public final TextView tvRightId;

  private NewOrderPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftOrderItemLeft, @NonNull ImageView ivRightOrderItem,
      @NonNull ConstraintLayout priceLeftLayout, @NonNull ConstraintLayout priceRightLayout,
      @NonNull TextView tvLeftId, @NonNull MoneyTextView tvPriceLeft,
      @NonNull MoneyTextView tvPriceRight, @NonNull TextView tvRightId) {
    this.rootView = rootView;
    this.ivLeftOrderItemLeft = ivLeftOrderItemLeft;
    this.ivRightOrderItem = ivRightOrderItem;
    this.priceLeftLayout = priceLeftLayout;
    this.priceRightLayout = priceRightLayout;
    this.tvLeftId = tvLeftId;
    this.tvPriceLeft = tvPriceLeft;
    this.tvPriceRight = tvPriceRight;
    this.tvRightId = tvRightId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent only supplies
    // layout params here, and attaching is done by addView below, so bind receives the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.new_order_price_item, parent, false);
    // attachToParent true requires a non-null parent, because a null one throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderPriceItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // For example, if ivLeftOrderItemLeft is found but ivRightOrderItem is not, the block exits
    // with id equal to R.id.ivRightOrderItem and the later six ids are never searched.
    missingId: {
      id = R.id.ivLeftOrderItemLeft;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // instead of throwing when no view has the id.
      ImageView ivLeftOrderItemLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftOrderItemLeft == null) {
        break missingId;
      }

      id = R.id.ivRightOrderItem;
      ImageView ivRightOrderItem = ViewBindings.findChildViewById(rootView, id);
      if (ivRightOrderItem == null) {
        break missingId;
      }

      id = R.id.priceLeftLayout;
      ConstraintLayout priceLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLeftLayout == null) {
        break missingId;
      }

      id = R.id.priceRightLayout;
      ConstraintLayout priceRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceRightLayout == null) {
        break missingId;
      }

      id = R.id.tvLeftId;
      TextView tvLeftId = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftId == null) {
        break missingId;
      }

      id = R.id.tvPriceLeft;
      MoneyTextView tvPriceLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tvPriceRight;
      MoneyTextView tvPriceRight = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRight == null) {
        break missingId;
      }

      id = R.id.tvRightId;
      TextView tvRightId = ViewBindings.findChildViewById(rootView, id);
      if (tvRightId == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new NewOrderPriceItemBinding((ConstraintLayout) rootView, ivLeftOrderItemLeft,
          ivRightOrderItem, priceLeftLayout, priceRightLayout, tvLeftId, tvPriceLeft, tvPriceRight,
          tvRightId);
    }
    // getResourceName turns the numeric id back into its full name in package:id/entry form, so
    // the message ends with, for example, id/tvRightId when that view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance is ever built with a null field, which is what keeps every
    // @NonNull field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
