/*
 * Collects typed references to the views of the activity_points_details layout: the rows crd_call,
 * crd_factor and crd_sign, their labels, the address, name, mobile and point text views, a
 * Chooser, a nested Toolbar2Binding and the RelativeLayout root. The inflate overloads inflate the
 * layout and pass it to bind, and bind also works on a tree inflated elsewhere. bind looks up
 * twenty-two child ids in a fixed order, wraps the toolbar view in its own binding and reuses the
 * root for lnrPointDetails. The object is built only if all of this succeeds; otherwise a
 * NullPointerException names the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

import misano.twosidechooser.Chooser;

/**
 * lnrPointDetails and rootView refer to the same RelativeLayout, so a change made through one also
 * affects what getRoot returns.
 */
public final class ActivityPointsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Chooser is imported from misano.twosidechooser and is found by id like the platform widgets,
   * so the layout must declare a view under the chooser id.
   */
  @NonNull
  public final Chooser chooser;

  @NonNull
  public final LinearLayout crdCall;

  @NonNull
  public final LinearLayout crdFactor;

  @NonNull
  public final LinearLayout crdSign;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView lblCall;

  @NonNull
  public final TextView lblFactor;

  @NonNull
  public final LinearLayout lnrMobileDesc;

  @NonNull
  public final LinearLayout lnrPayment;

  /**
   * Not a separate child: bind sets this to the root view itself.
   */
  @NonNull
  public final RelativeLayout lnrPointDetails;

  @NonNull
  public final LinearLayout lnrReturn;

  /**
   * Holds the nested binding for the toolbar view, so the toolbar's inner views are reached
   * through this field and not from this class directly.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDumb1;

  @NonNull
  public final TextView tvDumb2;

  @NonNull
  public final TextView tvDumb3;

  @NonNull
  public final TextView tvDumb4;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPointAddress;

  @NonNull
  public final TextView tvSign;

  /**
   * Private. bind passes rootView twice, once as rootView and once as lnrPointDetails.
   */
  private ActivityPointsDetailsBinding(@NonNull RelativeLayout rootView, @NonNull Chooser chooser,
      @NonNull LinearLayout crdCall, @NonNull LinearLayout crdFactor, @NonNull LinearLayout crdSign,
      @NonNull ImageView ivSign, @NonNull TextView lblCall, @NonNull TextView lblFactor,
      @NonNull LinearLayout lnrMobileDesc, @NonNull LinearLayout lnrPayment,
      @NonNull RelativeLayout lnrPointDetails, @NonNull LinearLayout lnrReturn,
      @NonNull Toolbar2Binding toolbar, @NonNull TextView tvAddress, @NonNull TextView tvDetails,
      @NonNull TextView tvDumb1, @NonNull TextView tvDumb2, @NonNull TextView tvDumb3,
      @NonNull TextView tvDumb4, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvPoint, @NonNull TextView tvPointAddress, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.chooser = chooser;
    this.crdCall = crdCall;
    this.crdFactor = crdFactor;
    this.crdSign = crdSign;
    this.ivSign = ivSign;
    this.lblCall = lblCall;
    this.lblFactor = lblFactor;
    this.lnrMobileDesc = lnrMobileDesc;
    this.lnrPayment = lnrPayment;
    this.lnrPointDetails = lnrPointDetails;
    this.lnrReturn = lnrReturn;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDetails = tvDetails;
    this.tvDumb1 = tvDumb1;
    this.tvDumb2 = tvDumb2;
    this.tvDumb3 = tvDumb3;
    this.tvDumb4 = tvDumb4;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPointAddress = tvPointAddress;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the inflated layout and not parent. Passing
    // parent still lets the root's layout attributes resolve against it.
    View root = inflater.inflate(R.layout.activity_points_details, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    // If lnrPayment and tv_sign are both absent, the error names lnrPayment because it comes first
    // in this order, and tv_sign is never searched.
    missingId: {
      id = R.id.chooser;
      // The search covers only the views under rootView. The result is cast to the declared type
      // without a check, so a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      Chooser chooser = ViewBindings.findChildViewById(rootView, id);
      if (chooser == null) {
        break missingId;
      }

      id = R.id.crd_call;
      LinearLayout crdCall = ViewBindings.findChildViewById(rootView, id);
      if (crdCall == null) {
        break missingId;
      }

      id = R.id.crd_factor;
      LinearLayout crdFactor = ViewBindings.findChildViewById(rootView, id);
      if (crdFactor == null) {
        break missingId;
      }

      id = R.id.crd_sign;
      LinearLayout crdSign = ViewBindings.findChildViewById(rootView, id);
      if (crdSign == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.lbl_call;
      TextView lblCall = ViewBindings.findChildViewById(rootView, id);
      if (lblCall == null) {
        break missingId;
      }

      id = R.id.lbl_factor;
      TextView lblFactor = ViewBindings.findChildViewById(rootView, id);
      if (lblFactor == null) {
        break missingId;
      }

      id = R.id.lnr_mobile_desc;
      LinearLayout lnrMobileDesc = ViewBindings.findChildViewById(rootView, id);
      if (lnrMobileDesc == null) {
        break missingId;
      }

      id = R.id.lnrPayment;
      LinearLayout lnrPayment = ViewBindings.findChildViewById(rootView, id);
      if (lnrPayment == null) {
        break missingId;
      }

      // The layout's root fills the lnrPointDetails role, so it is taken by casting rootView
      // rather than searched for, since a search below the root cannot match the root's own id. A
      // root that is not a RelativeLayout throws ClassCastException here, after nine lookups have
      // succeeded.
      RelativeLayout lnrPointDetails = (RelativeLayout) rootView;

      id = R.id.lnrReturn;
      LinearLayout lnrReturn = ViewBindings.findChildViewById(rootView, id);
      if (lnrReturn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // come from Toolbar2Binding.bind on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the toolbar is bound even when a later id turns
      // out to be missing and the whole result is thrown away.
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // The XML ids tv_dumb_1 to tv_dumb_4 become the fields tvDumb1 to tvDumb4. Ids already in
      // camelCase, such as tvAddress, keep their spelling.
      id = R.id.tv_dumb_1;
      TextView tvDumb1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb1 == null) {
        break missingId;
      }

      id = R.id.tv_dumb_2;
      TextView tvDumb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb2 == null) {
        break missingId;
      }

      id = R.id.tv_dumb_3;
      TextView tvDumb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb3 == null) {
        break missingId;
      }

      id = R.id.tv_dumb_4;
      TextView tvDumb4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb4 == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPointAddress;
      TextView tvPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPointAddress == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail, because the cast made earlier for lnrPointDetails
      // would already have thrown for a non-RelativeLayout root.
      return new ActivityPointsDetailsBinding((RelativeLayout) rootView, chooser, crdCall, crdFactor,
          crdSign, ivSign, lblCall, lblFactor, lnrMobileDesc, lnrPayment, lnrPointDetails, lnrReturn,
          binding_toolbar, tvAddress, tvDetails, tvDumb1, tvDumb2, tvDumb3, tvDumb4, tvMobile,
          tvName, tvPoint, tvPointAddress, tvSign);
    }
    // getResourceName gives a readable name for the message, such as package:id/lnrPayment. It
    // throws Resources.NotFoundException itself for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
