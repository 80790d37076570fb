/*
 * Binds the views of the order options layout to typed fields. `inflate` builds the view tree from
 * `R.layout.layout_order_options` and hands it to `bind`, or a caller passes an already inflated
 * root to `bind` directly. `bind` looks up each required child by ID in a fixed sequence and
 * either builds the binding or throws an exception that names the first missing ID. The private
 * constructor is reached only from `bind`, after every lookup has returned non-null, so every
 * field of a returned binding is set. `lnrOrdersOptions` is not a child: it is the root
 * `LinearLayout` itself, held under a second name beside `rootView`.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class LayoutOrderOptionsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by `getRoot`. `bind` casts the inflated root to
   * `LinearLayout`, so the layout's top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer chronometerView;

  @NonNull
  public final LinearLayout crdCancel;

  @NonNull
  public final LinearLayout crdOrders;

  @NonNull
  public final LinearLayout crdOverload;

  @NonNull
  public final LinearLayout crdReturn;

  @NonNull
  public final LinearLayout crdRoute;

  @NonNull
  public final LinearLayout crdStop;

  /**
   * Same object as `rootView`: `bind` assigns the cast root here instead of looking up a child by
   * ID.
   */
  @NonNull
  public final LinearLayout lnrOrdersOptions;

  @NonNull
  public final LinearLayout lnrStartedOption;

  @NonNull
  public final ImageView overloadIcon;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvDumbCancel;

  @NonNull
  public final TextView tvDumbOrders;

  @NonNull
  public final TextView tvDumbOverload;

  @NonNull
  public final TextView tvDumbReturnTo;

  @NonNull
  public final TextView tvDumbRoute;

  @NonNull
  public final TextView tvStop;

  /**
   * Typed as `ImageView` despite the tv prefix. The view found under `R.id.tvStopTime` must be an
   * `ImageView`, or the assignment in `bind` fails with `ClassCastException`.
   */
  @NonNull
  public final ImageView tvStopTime;

  /**
   * Private and called only from `bind` once all lookups have succeeded, so it stores each
   * argument without further checks.
   */
  private LayoutOrderOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronometerView, @NonNull LinearLayout crdCancel,
      @NonNull LinearLayout crdOrders, @NonNull LinearLayout crdOverload,
      @NonNull LinearLayout crdReturn, @NonNull LinearLayout crdRoute, @NonNull LinearLayout crdStop,
      @NonNull LinearLayout lnrOrdersOptions, @NonNull LinearLayout lnrStartedOption,
      @NonNull ImageView overloadIcon, @NonNull TextView tvBadge, @NonNull TextView tvDumbCancel,
      @NonNull TextView tvDumbOrders, @NonNull TextView tvDumbOverload,
      @NonNull TextView tvDumbReturnTo, @NonNull TextView tvDumbRoute, @NonNull TextView tvStop,
      @NonNull ImageView tvStopTime) {
    this.rootView = rootView;
    this.chronometerView = chronometerView;
    this.crdCancel = crdCancel;
    this.crdOrders = crdOrders;
    this.crdOverload = crdOverload;
    this.crdReturn = crdReturn;
    this.crdRoute = crdRoute;
    this.crdStop = crdStop;
    this.lnrOrdersOptions = lnrOrdersOptions;
    this.lnrStartedOption = lnrStartedOption;
    this.overloadIcon = overloadIcon;
    this.tvBadge = tvBadge;
    this.tvDumbCancel = tvDumbCancel;
    this.tvDumbOrders = tvDumbOrders;
    this.tvDumbOverload = tvDumbOverload;
    this.tvDumbReturnTo = tvDumbReturnTo;
    this.tvDumbRoute = tvDumbRoute;
    this.tvStop = tvStop;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. The inflated root then gets no layout params
   * generated for a parent.
   */
  @NonNull
  public static LayoutOrderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach set to false still lets the inflater build layout params suited
    // to the parent's type. Attaching is done by hand just below instead.
    View root = inflater.inflate(R.layout.layout_order_options, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // `bind` runs after any `addView`. A missing required view therefore throws after the root may
    // already sit inside `parent`.
    return bind(root);
  }

  @NonNull
  public static LayoutOrderOptionsBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks past the return with `id` still holding the failed ID.
    // If several views are missing, only the first in this sequence is reported; for example, with
    // both `crd_stop` and `tv_badge` absent, the message names `crd_stop`.
    missingId: {
      id = R.id.chronometerView;
      Chronometer chronometerView = ViewBindings.findChildViewById(rootView, id);
      if (chronometerView == null) {
        break missingId;
      }

      id = R.id.crdCancel;
      LinearLayout crdCancel = ViewBindings.findChildViewById(rootView, id);
      if (crdCancel == null) {
        break missingId;
      }

      id = R.id.crd_orders;
      LinearLayout crdOrders = ViewBindings.findChildViewById(rootView, id);
      if (crdOrders == null) {
        break missingId;
      }

      id = R.id.crdOverload;
      LinearLayout crdOverload = ViewBindings.findChildViewById(rootView, id);
      if (crdOverload == null) {
        break missingId;
      }

      id = R.id.crd_return;
      LinearLayout crdReturn = ViewBindings.findChildViewById(rootView, id);
      if (crdReturn == null) {
        break missingId;
      }

      id = R.id.crd_route;
      LinearLayout crdRoute = ViewBindings.findChildViewById(rootView, id);
      if (crdRoute == null) {
        break missingId;
      }

      id = R.id.crd_stop;
      LinearLayout crdStop = ViewBindings.findChildViewById(rootView, id);
      if (crdStop == null) {
        break missingId;
      }

      // No lookup happens here, so `id` is not reassigned. A root that is not a `LinearLayout`
      // fails this cast with `ClassCastException` rather than the missing-view exception.
      LinearLayout lnrOrdersOptions = (LinearLayout) rootView;

      id = R.id.lnrStartedOption;
      LinearLayout lnrStartedOption = ViewBindings.findChildViewById(rootView, id);
      if (lnrStartedOption == null) {
        break missingId;
      }

      id = R.id.overloadIcon;
      ImageView overloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (overloadIcon == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_dumb_cancel;
      TextView tvDumbCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbCancel == null) {
        break missingId;
      }

      id = R.id.tvDumbOrders;
      TextView tvDumbOrders = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbOrders == null) {
        break missingId;
      }

      id = R.id.tvDumbOverload;
      TextView tvDumbOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbOverload == null) {
        break missingId;
      }

      id = R.id.tvDumbReturnTo;
      TextView tvDumbReturnTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbReturnTo == null) {
        break missingId;
      }

      id = R.id.tv_dumb_route;
      TextView tvDumbRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbRoute == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tvStopTime;
      ImageView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // `rootView` is cast again for the private root field, yielding the same object passed as
      // `lnrOrdersOptions`.
      return new LayoutOrderOptionsBinding((LinearLayout) rootView, chronometerView, crdCancel,
          crdOrders, crdOverload, crdReturn, crdRoute, crdStop, lnrOrdersOptions, lnrStartedOption,
          overloadIcon, tvBadge, tvDumbCancel, tvDumbOrders, tvDumbOverload, tvDumbReturnTo,
          tvDumbRoute, tvStop, tvStopTime);
    }
    // Reached only by a break. `getResourceName` turns the saved numeric ID into its
    // `package:id/name` form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
