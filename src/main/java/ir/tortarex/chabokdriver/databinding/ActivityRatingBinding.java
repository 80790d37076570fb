/*
 * Binds a rating screen's layout, whose root is a LinearLayout, to typed fields so callers can
 * reach its buttons, labels, SmileBar, message EditText and nested toolbar without their own id
 * lookups. Both inflate overloads inflate the layout resource and hand the root to bind, which
 * resolves every child id in a fixed order. Only bind reaches the private constructor, and it does
 * so only after all twenty-one lookups succeed, so a caller gets either a complete object or an
 * exception naming the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eugeneek.smilebar.SmileBar;

import ir.tortarex.chabokdriver.R;

public final class ActivityRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers reach the root only as the ViewBinding
   * contract defines it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSendInvisible;

  @NonNull
  public final LinearLayout crdDriverMessage;

  @NonNull
  public final TextView lblPassengerNameRating;

  @NonNull
  public final TextView rateLabel;

  @NonNull
  public final SmileBar starBarItem;

  /**
   * This is a nested binding object, not a View: bind finds the toolbar's root view and wraps it
   * with Toolbar2Binding.bind, so its children are reached through this field.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvDumbDet;

  @NonNull
  public final TextView tvDumbName;

  @NonNull
  public final TextView tvDumbOverload;

  @NonNull
  public final TextView tvDumbPay;

  @NonNull
  public final TextView tvDumbPrice;

  @NonNull
  public final TextView tvDumbStop;

  @NonNull
  public final TextView tvDumbSuccess;

  @NonNull
  public final TextView tvDumbToman;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvOverload;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStopTime;

  @NonNull
  public final EditText txtDescPayget;

  /**
   * Private so bind is the only way in; bind passes nothing it has not null-checked, which keeps
   * every public field non-null as annotated.
   */
  private ActivityRatingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull Button btnSendInvisible, @NonNull LinearLayout crdDriverMessage,
      @NonNull TextView lblPassengerNameRating, @NonNull TextView rateLabel,
      @NonNull SmileBar starBarItem, @NonNull Toolbar2Binding toolbar, @NonNull TextView tvDumbDet,
      @NonNull TextView tvDumbName, @NonNull TextView tvDumbOverload, @NonNull TextView tvDumbPay,
      @NonNull TextView tvDumbPrice, @NonNull TextView tvDumbStop, @NonNull TextView tvDumbSuccess,
      @NonNull TextView tvDumbToman, @NonNull TextView tvMessage, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvOverload, @NonNull TextView tvPrice, @NonNull TextView tvStopTime,
      @NonNull EditText txtDescPayget) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnSendInvisible = btnSendInvisible;
    this.crdDriverMessage = crdDriverMessage;
    this.lblPassengerNameRating = lblPassengerNameRating;
    this.rateLabel = rateLabel;
    this.starBarItem = starBarItem;
    this.toolbar = toolbar;
    this.tvDumbDet = tvDumbDet;
    this.tvDumbName = tvDumbName;
    this.tvDumbOverload = tvDumbOverload;
    this.tvDumbPay = tvDumbPay;
    this.tvDumbPrice = tvDumbPrice;
    this.tvDumbStop = tvDumbStop;
    this.tvDumbSuccess = tvDumbSuccess;
    this.tvDumbToman = tvDumbToman;
    this.tvMessage = tvMessage;
    this.tvOrderPrice = tvOrderPrice;
    this.tvOverload = tvOverload;
    this.tvPrice = tvPrice;
    this.tvStopTime = tvStopTime;
    this.txtDescPayget = txtDescPayget;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, so callers can pass it to
   * setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attaching, so the inflated root has no parent whose layout params
   * apply to it; callers attach it themselves.
   */
  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Passing the root to bind means a layout without every required id fails here with bind's
    // exception.
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the error message uses.
    int id;
    // Each failed lookup breaks out of this block to the error code below; falling off its end
    // cannot happen because the block always ends in a return.
    missingId: {
      id = R.id.btn_send;
      // Searches the descendants of rootView for the id, giving null when nothing matches; null is
      // the only case treated as a missing view.
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_invisible;
      Button btnSendInvisible = ViewBindings.findChildViewById(rootView, id);
      if (btnSendInvisible == null) {
        break missingId;
      }

      id = R.id.crd_driver_message;
      LinearLayout crdDriverMessage = ViewBindings.findChildViewById(rootView, id);
      if (crdDriverMessage == null) {
        break missingId;
      }

      id = R.id.lblPassengerNameRating;
      TextView lblPassengerNameRating = ViewBindings.findChildViewById(rootView, id);
      if (lblPassengerNameRating == null) {
        break missingId;
      }

      id = R.id.rateLabel;
      TextView rateLabel = ViewBindings.findChildViewById(rootView, id);
      if (rateLabel == null) {
        break missingId;
      }

      id = R.id.starBarItem;
      SmileBar starBarItem = ViewBindings.findChildViewById(rootView, id);
      if (starBarItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; the typed children are
      // resolved by Toolbar2Binding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tv_dumb_det;
      TextView tvDumbDet = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbDet == null) {
        break missingId;
      }

      id = R.id.tv_dumb_name;
      TextView tvDumbName = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbName == null) {
        break missingId;
      }

      id = R.id.tv_dumb_overload;
      TextView tvDumbOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbOverload == null) {
        break missingId;
      }

      id = R.id.tv_dumb_pay;
      TextView tvDumbPay = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbPay == null) {
        break missingId;
      }

      id = R.id.tv_dumb_price;
      TextView tvDumbPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbPrice == null) {
        break missingId;
      }

      id = R.id.tv_dumb_stop;
      TextView tvDumbStop = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbStop == null) {
        break missingId;
      }

      id = R.id.tv_dumb_success;
      TextView tvDumbSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbSuccess == null) {
        break missingId;
      }

      id = R.id.tv_dumb_toman;
      TextView tvDumbToman = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbToman == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_overload;
      TextView tvOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvOverload == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      id = R.id.txt_desc_payget;
      EditText txtDescPayget = ViewBindings.findChildViewById(rootView, id);
      if (txtDescPayget == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since many parameters share
      // the TextView type and a swap would still compile; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityRatingBinding((LinearLayout) rootView, btnSend, btnSendInvisible,
          crdDriverMessage, lblPassengerNameRating, rateLabel, starBarItem, binding_toolbar,
          tvDumbDet, tvDumbName, tvDumbOverload, tvDumbPay, tvDumbPrice, tvDumbStop, tvDumbSuccess,
          tvDumbToman, tvMessage, tvOrderPrice, tvOverload, tvPrice, tvStopTime, txtDescPayget);
    }
    // Reached only through a break, so id is the first missing one in lookup order; for example,
    // if only tv_price were absent, id would equal R.id.tv_price and getResourceName returns its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces layout and code mismatches at bind time instead of letting a later call fail on a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
