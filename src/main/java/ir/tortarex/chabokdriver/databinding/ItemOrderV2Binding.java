/*
 * Inflates or wraps the item_order_v2 layout and keeps typed references to twenty of its views:
 * eleven ImageViews, four nested LinearLayouts and five TextViews. Both inflate overloads end in
 * bind, which looks each view up once in a fixed order. It either returns a fully filled instance
 * or throws, naming the first missing id. Callers read the public fields directly; nothing here
 * sets text, images or listeners.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemOrderV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivFactor;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRouting;

  @NonNull
  public final ImageView ivShowOnMap;

  @NonNull
  public final ImageView ivSing;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A LinearLayout child found under R.id.linearLayout, held apart from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout lnrCall;

  /**
   * A TextView despite the lnr prefix it shares with lnrCall; the same holds for lnrRoutingLbl and
   * lnrShowOnMapLbl.
   */
  @NonNull
  public final TextView lnrCallLbl;

  @NonNull
  public final LinearLayout lnrRouting;

  @NonNull
  public final TextView lnrRoutingLbl;

  @NonNull
  public final LinearLayout lnrShowOnMap;

  @NonNull
  public final TextView lnrShowOnMapLbl;

  @NonNull
  public final TextView tvFullAddress;

  @NonNull
  public final TextView tvPointAddress;

  /**
   * Eleven ImageView parameters come in a row, so swapping two arguments still compiles but wires
   * the wrong views. bind's constructor call must keep this order.
   */
  private ItemOrderV2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivCoin, @NonNull ImageView ivFactor, @NonNull ImageView ivMore,
      @NonNull ImageView ivNext, @NonNull ImageView ivPrevious, @NonNull ImageView ivReturn,
      @NonNull ImageView ivRouting, @NonNull ImageView ivShowOnMap, @NonNull ImageView ivSing,
      @NonNull ImageView ivStatus, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout lnrCall, @NonNull TextView lnrCallLbl,
      @NonNull LinearLayout lnrRouting, @NonNull TextView lnrRoutingLbl,
      @NonNull LinearLayout lnrShowOnMap, @NonNull TextView lnrShowOnMapLbl,
      @NonNull TextView tvFullAddress, @NonNull TextView tvPointAddress) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivCoin = ivCoin;
    this.ivFactor = ivFactor;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivReturn = ivReturn;
    this.ivRouting = ivRouting;
    this.ivShowOnMap = ivShowOnMap;
    this.ivSing = ivSing;
    this.ivStatus = ivStatus;
    this.linearLayout = linearLayout;
    this.lnrCall = lnrCall;
    this.lnrCallLbl = lnrCallLbl;
    this.lnrRouting = lnrRouting;
    this.lnrRoutingLbl = lnrRoutingLbl;
    this.lnrShowOnMap = lnrShowOnMap;
    this.lnrShowOnMapLbl = lnrShowOnMapLbl;
    this.tvFullAddress = tvFullAddress;
    this.tvPointAddress = tvPointAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attaching is done by hand below. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_order_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup, so any break leaves it holding the id that was not
      // found. If several views are absent, only the first in this order is reported.
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivFactor;
      ImageView ivFactor = ViewBindings.findChildViewById(rootView, id);
      if (ivFactor == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = ViewBindings.findChildViewById(rootView, id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ivRouting;
      ImageView ivRouting = ViewBindings.findChildViewById(rootView, id);
      if (ivRouting == null) {
        break missingId;
      }

      id = R.id.ivShowOnMap;
      ImageView ivShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (ivShowOnMap == null) {
        break missingId;
      }

      id = R.id.ivSing;
      ImageView ivSing = ViewBindings.findChildViewById(rootView, id);
      if (ivSing == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lnrCall;
      LinearLayout lnrCall = ViewBindings.findChildViewById(rootView, id);
      if (lnrCall == null) {
        break missingId;
      }

      // findChildViewById casts its result to the variable's type. If the widget under this id is
      // not a TextView, this assignment throws a ClassCastException instead of breaking to
      // missingId.
      id = R.id.lnrCallLbl;
      TextView lnrCallLbl = ViewBindings.findChildViewById(rootView, id);
      if (lnrCallLbl == null) {
        break missingId;
      }

      id = R.id.lnrRouting;
      LinearLayout lnrRouting = ViewBindings.findChildViewById(rootView, id);
      if (lnrRouting == null) {
        break missingId;
      }

      id = R.id.lnrRoutingLbl;
      TextView lnrRoutingLbl = ViewBindings.findChildViewById(rootView, id);
      if (lnrRoutingLbl == null) {
        break missingId;
      }

      id = R.id.lnrShowOnMap;
      LinearLayout lnrShowOnMap = ViewBindings.findChildViewById(rootView, id);
      if (lnrShowOnMap == null) {
        break missingId;
      }

      id = R.id.lnrShowOnMapLbl;
      TextView lnrShowOnMapLbl = ViewBindings.findChildViewById(rootView, id);
      if (lnrShowOnMapLbl == null) {
        break missingId;
      }

      id = R.id.tvFullAddress;
      TextView tvFullAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAddress == null) {
        break missingId;
      }

      id = R.id.tvPointAddress;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null. The arguments must follow the
      // constructor's order, which the run of same-typed ImageViews makes easy to mix up
      // unnoticed.
      return new ItemOrderV2Binding((LinearLayout) rootView, ivCall, ivCoin, ivFactor, ivMore,
          ivNext, ivPrevious, ivReturn, ivRouting, ivShowOnMap, ivSing, ivStatus, linearLayout,
          lnrCall, lnrCallLbl, lnrRouting, lnrRoutingLbl, lnrShowOnMap, lnrShowOnMapLbl,
          tvFullAddress, tvPointAddress);
    }
    // Converts the last id tried into its resource name. For example, a missing ivStatus gives a
    // message naming that entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
