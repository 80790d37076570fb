/*
 * Binds the new_order_top_item layout and nests two other bindings inside it. bind walks 27 ids in
 * a fixed order. Two of the views it finds, confirm_button and sideOrderLayout, are not stored
 * themselves: they become the roots passed to NewOrderConfirmBottomBinding.bind and
 * NewOrderPriceItemBinding.bind, and the resulting bindings are stored instead. The root fills two
 * fields, so getRoot and lnrParentNewOrder return the same ConstraintLayout. A failed lookup here
 * ends with NullPointerException and no instance, and exceptions from the nested bind calls
 * propagate unchanged.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;
import ir.tortarex.chabokdriver.helpers.View.MoneyTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class NewOrderTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built on the view with id confirm_button, not that view. The id is
   * snake_case while the field is camelCase, so search the layout by the id, not by the field
   * name.
   */
  @NonNull
  public final NewOrderConfirmBottomBinding confirmButton;

  @NonNull
  public final ImageView ivPassengerApp;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivWalking;

  @NonNull
  public final LinearLayout lnrClosePoint;

  @NonNull
  public final LinearLayout lnrDistance;

  @NonNull
  public final LinearLayout lnrDriverMessage;

  @NonNull
  public final LinearLayout lnrItems;

  @NonNull
  public final LinearLayout lnrItemsDivider;

  /**
   * Not looked up by id: bind fills it with the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout lnrParentNewOrder;

  @NonNull
  public final LinearLayout lnrPrice;

  @NonNull
  public final LinearLayout lnrReturns;

  /**
   * Typed as CardView, so the view with id lnrTopViews must be one, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final CardView lnrTopViews;

  @NonNull
  public final LinearLayout lnrType;

  @NonNull
  public final LinearLayout lnrWalking;

  /**
   * Comes from the net.cachapa ExpandableLayout library. Like every typed field, it requires the
   * view found under its id to be of exactly this class or a subclass.
   */
  @NonNull
  public final ExpandableLayout pointsExpandable;

  @NonNull
  public final RecyclerView recyclerViewPoints;

  @NonNull
  public final RecyclerView rvNewOrderTags;

  /**
   * Holds the NewOrderPriceItemBinding built on the view with id sideOrderLayout. That view must
   * therefore be a ConstraintLayout holding all eight children that NewOrderPriceItemBinding.bind
   * requires.
   */
  @NonNull
  public final NewOrderPriceItemBinding sideOrderLayout;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final MoneyTextView tvPrice;

  @NonNull
  public final TextView tvPriceDetails;

  @NonNull
  public final TextView tvPriceMessage;

  @NonNull
  public final TextView tvReturns;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWalking;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so none of the 28
   * public fields is ever null.
   */
  private NewOrderTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewOrderConfirmBottomBinding confirmButton, @NonNull ImageView ivPassengerApp,
      @NonNull ImageView ivReturn, @NonNull ImageView ivType, @NonNull ImageView ivWalking,
      @NonNull LinearLayout lnrClosePoint, @NonNull LinearLayout lnrDistance,
      @NonNull LinearLayout lnrDriverMessage, @NonNull LinearLayout lnrItems,
      @NonNull LinearLayout lnrItemsDivider, @NonNull ConstraintLayout lnrParentNewOrder,
      @NonNull LinearLayout lnrPrice, @NonNull LinearLayout lnrReturns,
      @NonNull CardView lnrTopViews, @NonNull LinearLayout lnrType,
      @NonNull LinearLayout lnrWalking, @NonNull ExpandableLayout pointsExpandable,
      @NonNull RecyclerView recyclerViewPoints, @NonNull RecyclerView rvNewOrderTags,
      @NonNull NewOrderPriceItemBinding sideOrderLayout, @NonNull TextView tvDistance,
      @NonNull TextView tvMessage, @NonNull MoneyTextView tvPrice,
      @NonNull TextView tvPriceDetails, @NonNull TextView tvPriceMessage,
      @NonNull TextView tvReturns, @NonNull TextView tvType, @NonNull TextView tvWalking) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.ivPassengerApp = ivPassengerApp;
    this.ivReturn = ivReturn;
    this.ivType = ivType;
    this.ivWalking = ivWalking;
    this.lnrClosePoint = lnrClosePoint;
    this.lnrDistance = lnrDistance;
    this.lnrDriverMessage = lnrDriverMessage;
    this.lnrItems = lnrItems;
    this.lnrItemsDivider = lnrItemsDivider;
    this.lnrParentNewOrder = lnrParentNewOrder;
    this.lnrPrice = lnrPrice;
    this.lnrReturns = lnrReturns;
    this.lnrTopViews = lnrTopViews;
    this.lnrType = lnrType;
    this.lnrWalking = lnrWalking;
    this.pointsExpandable = pointsExpandable;
    this.recyclerViewPoints = recyclerViewPoints;
    this.rvNewOrderTags = rvNewOrderTags;
    this.sideOrderLayout = sideOrderLayout;
    this.tvDistance = tvDistance;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
    this.tvPriceDetails = tvPriceDetails;
    this.tvPriceMessage = tvPriceMessage;
    this.tvReturns = tvReturns;
    this.tvType = tvType;
    this.tvWalking = tvWalking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewOrderTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and attaches it nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewOrderTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's own root, which bind casts to
    // ConstraintLayout. With true it would be parent, and attaching is done by addView below
    // instead.
    View root = inflater.inflate(R.layout.new_order_top_item, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewOrderTopItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if every view through lnrItemsDivider exists but lnrPrice does not, the block
    // exits with id equal to R.id.lnrPrice, after the confirm section has already been bound and
    // then discarded.
    missingId: {
      id = R.id.confirm_button;
      // Looked up as a plain View because only the binding built on it is kept.
      View confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // Runs before the remaining 26 lookups, so an exception from this call surfaces first, even
      // when later ids of this layout are also absent.
      NewOrderConfirmBottomBinding binding_confirmButton = NewOrderConfirmBottomBinding.bind(confirmButton);

      id = R.id.ivPassengerApp;
      ImageView ivPassengerApp = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerApp == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ivWalking;
      ImageView ivWalking = ViewBindings.findChildViewById(rootView, id);
      if (ivWalking == null) {
        break missingId;
      }

      id = R.id.lnrClosePoint;
      LinearLayout lnrClosePoint = ViewBindings.findChildViewById(rootView, id);
      if (lnrClosePoint == null) {
        break missingId;
      }

      id = R.id.lnrDistance;
      LinearLayout lnrDistance = ViewBindings.findChildViewById(rootView, id);
      if (lnrDistance == null) {
        break missingId;
      }

      id = R.id.lnrDriverMessage;
      LinearLayout lnrDriverMessage = ViewBindings.findChildViewById(rootView, id);
      if (lnrDriverMessage == null) {
        break missingId;
      }

      id = R.id.lnrItems;
      LinearLayout lnrItems = ViewBindings.findChildViewById(rootView, id);
      if (lnrItems == null) {
        break missingId;
      }

      id = R.id.lnrItemsDivider;
      LinearLayout lnrItemsDivider = ViewBindings.findChildViewById(rootView, id);
      if (lnrItemsDivider == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before lnrPrice and later ids are checked, so no missing-view
      // message is produced for those.
      ConstraintLayout lnrParentNewOrder = (ConstraintLayout) rootView;

      id = R.id.lnrPrice;
      LinearLayout lnrPrice = ViewBindings.findChildViewById(rootView, id);
      if (lnrPrice == null) {
        break missingId;
      }

      id = R.id.lnrReturns;
      LinearLayout lnrReturns = ViewBindings.findChildViewById(rootView, id);
      if (lnrReturns == null) {
        break missingId;
      }

      id = R.id.lnrTopViews;
      CardView lnrTopViews = ViewBindings.findChildViewById(rootView, id);
      if (lnrTopViews == null) {
        break missingId;
      }

      id = R.id.lnrType;
      LinearLayout lnrType = ViewBindings.findChildViewById(rootView, id);
      if (lnrType == null) {
        break missingId;
      }

      id = R.id.lnrWalking;
      LinearLayout lnrWalking = ViewBindings.findChildViewById(rootView, id);
      if (lnrWalking == null) {
        break missingId;
      }

      id = R.id.pointsExpandable;
      ExpandableLayout pointsExpandable = ViewBindings.findChildViewById(rootView, id);
      if (pointsExpandable == null) {
        break missingId;
      }

      id = R.id.recyclerViewPoints;
      RecyclerView recyclerViewPoints = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPoints == null) {
        break missingId;
      }

      id = R.id.rvNewOrderTags;
      RecyclerView rvNewOrderTags = ViewBindings.findChildViewById(rootView, id);
      if (rvNewOrderTags == null) {
        break missingId;
      }

      id = R.id.sideOrderLayout;
      // Looked up as a plain View, since NewOrderPriceItemBinding.bind does its own cast and child
      // lookups.
      View sideOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideOrderLayout == null) {
        break missingId;
      }
      // If a child is missing inside this view, NewOrderPriceItemBinding.bind throws its own
      // NullPointerException naming that child's id, such as id/tvPriceLeft, not sideOrderLayout.
      NewOrderPriceItemBinding binding_sideOrderLayout = NewOrderPriceItemBinding.bind(sideOrderLayout);

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MoneyTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceDetails;
      TextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tvPriceMessage;
      TextView tvPriceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMessage == null) {
        break missingId;
      }

      id = R.id.tvReturns;
      TextView tvReturns = ViewBindings.findChildViewById(rootView, id);
      if (tvReturns == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWalking;
      TextView tvWalking = ViewBindings.findChildViewById(rootView, id);
      if (tvWalking == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so
      // swapping, say, lnrType and lnrWalking would still compile but bind the wrong views.
      return new NewOrderTopItemBinding((ConstraintLayout) rootView, binding_confirmButton,
          ivPassengerApp, ivReturn, ivType, ivWalking, lnrClosePoint, lnrDistance,
          lnrDriverMessage, lnrItems, lnrItemsDivider, lnrParentNewOrder, lnrPrice, lnrReturns,
          lnrTopViews, lnrType, lnrWalking, pointsExpandable, recyclerViewPoints, rvNewOrderTags,
          binding_sideOrderLayout, tvDistance, tvMessage, tvPrice, tvPriceDetails, tvPriceMessage,
          tvReturns, tvType, tvWalking);
    }
    // id still holds the last id assigned before the break, and getResourceName turns it into its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
