/*
 * Wraps the drawer_header layout, a LinearLayout root holding a round photo, a user name, vehicle
 * and ship-rate texts, an income block with a currency label, an info icon and a coin row. inflate
 * builds the tree and bind collects the views into final fields. Unlike the other children, header
 * is not searched for: it is the root view itself, so header and getRoot() refer to the same
 * object.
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

import de.hdodenhof.circleimageview.CircleImageView;

import ir.tortarex.chabokdriver.R;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind casts the root for it. It is never
   * null-checked and has no entry in the missing-id report.
   */
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView incomeNow;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout lnrCoin;

  /**
   * The layout element with id photo_login must be a CircleImageView or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView photoLogin;

  @NonNull
  public final TextView tvIncomeNow;

  @NonNull
  public final TextView tvLableToman;

  @NonNull
  public final TextView tvShipRate;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView txtUsername;

  /**
   * bind passes the same object as both rootView and header.
   */
  private DrawerHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView incomeNow, @NonNull ImageView ivInfo, @NonNull LinearLayout lnrCoin,
      @NonNull CircleImageView photoLogin, @NonNull TextView tvIncomeNow,
      @NonNull TextView tvLableToman, @NonNull TextView tvShipRate, @NonNull TextView tvVehicle,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.header = header;
    this.incomeNow = incomeNow;
    this.ivInfo = ivInfo;
    this.lnrCoin = lnrCoin;
    this.photoLogin = photoLogin;
    this.tvIncomeNow = tvIncomeNow;
    this.tvLableToman = tvLableToman;
    this.tvShipRate = tvShipRate;
    this.tvVehicle = tvVehicle;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout parameters. It is attached below on
    // request, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing child could be reported.
      LinearLayout header = (LinearLayout) rootView;
      // Nine lookups follow in order, from income_now to txt_username. If tvShipRate is absent, id
      // is left as R.id.tvShipRate, and tvVehicle and txt_username are never searched.
      id = R.id.income_now;
      TextView incomeNow = ViewBindings.findChildViewById(rootView, id);
      if (incomeNow == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.lnrCoin;
      LinearLayout lnrCoin = ViewBindings.findChildViewById(rootView, id);
      if (lnrCoin == null) {
        break missingId;
      }

      id = R.id.photo_login;
      CircleImageView photoLogin = ViewBindings.findChildViewById(rootView, id);
      if (photoLogin == null) {
        break missingId;
      }

      id = R.id.tv_income_now;
      TextView tvIncomeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeNow == null) {
        break missingId;
      }

      id = R.id.tv_lable_toman;
      TextView tvLableToman = ViewBindings.findChildViewById(rootView, id);
      if (tvLableToman == null) {
        break missingId;
      }

      id = R.id.tvShipRate;
      TextView tvShipRate = ViewBindings.findChildViewById(rootView, id);
      if (tvShipRate == null) {
        break missingId;
      }

      id = R.id.tvVehicle;
      TextView tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView. Since the first cast already succeeded,
      // this one cannot fail.
      return new DrawerHeaderBinding((LinearLayout) rootView, header, incomeNow, ivInfo, lnrCoin,
          photoLogin, tvIncomeNow, tvLableToman, tvShipRate, tvVehicle, txtUsername);
    }
    // Builds the message from the package:id/entry name of the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
