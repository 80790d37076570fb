/*
 * Binds the header_nv layout, a LinearLayout holding profile, income, rating and menu-row views,
 * to typed public fields. inflate builds the tree and passes it to bind. bind takes the root
 * itself as the header field, then looks up nineteen child ids in order and calls the private
 * constructor only when all of them exist. Because header and the root are the same object,
 * getRoot() and header refer to one view. Fields are final and set once, so a binding stays tied
 * to the tree it was built from.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.tortarex.chabokdriver.R;

public final class HeaderNvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout header;

  /**
   * incomeNow and tvIncomeNow are two different views, bound from the ids income_now and
   * tv_income_now.
   */
  @NonNull
  public final TextView incomeNow;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout lnrClub;

  @NonNull
  public final LinearLayout lnrCoin;

  @NonNull
  public final LinearLayout lnrRate;

  @NonNull
  public final LinearLayout lnrSettings;

  @NonNull
  public final LinearLayout lnrTelegram;

  /**
   * Typed as CircleImageView, so the view under photo_login must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView photoLogin;

  @NonNull
  public final ProgressBar progressIncome;

  /**
   * Bound as AppCompatRatingBar, so the view under ratingBar must be that class or a subclass.
   */
  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView tvDumbClub;

  @NonNull
  public final TextView tvDumbRate;

  @NonNull
  public final TextView tvDumbTelegram;

  @NonNull
  public final TextView tvIncomeNow;

  @NonNull
  public final TextView tvLableToman;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvShipRate;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView txtUsername;

  /**
   * Called only from bind after every lookup succeeded. The first two arguments are the same view,
   * once as the root and once as header.
   */
  private HeaderNvBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout header,
      @NonNull TextView incomeNow, @NonNull ImageView ivInfo, @NonNull LinearLayout lnrClub,
      @NonNull LinearLayout lnrCoin, @NonNull LinearLayout lnrRate,
      @NonNull LinearLayout lnrSettings, @NonNull LinearLayout lnrTelegram,
      @NonNull CircleImageView photoLogin, @NonNull ProgressBar progressIncome,
      @NonNull AppCompatRatingBar ratingBar, @NonNull TextView tvDumbClub,
      @NonNull TextView tvDumbRate, @NonNull TextView tvDumbTelegram,
      @NonNull TextView tvIncomeNow, @NonNull TextView tvLableToman, @NonNull TextView tvRate,
      @NonNull TextView tvShipRate, @NonNull TextView tvVehicle, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.header = header;
    this.incomeNow = incomeNow;
    this.ivInfo = ivInfo;
    this.lnrClub = lnrClub;
    this.lnrCoin = lnrCoin;
    this.lnrRate = lnrRate;
    this.lnrSettings = lnrSettings;
    this.lnrTelegram = lnrTelegram;
    this.photoLogin = photoLogin;
    this.progressIncome = progressIncome;
    this.ratingBar = ratingBar;
    this.tvDumbClub = tvDumbClub;
    this.tvDumbRate = tvDumbRate;
    this.tvDumbTelegram = tvDumbTelegram;
    this.tvIncomeNow = tvIncomeNow;
    this.tvLableToman = tvLableToman;
    this.tvRate = tvRate;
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
  public static HeaderNvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but the root is not attached, so root is the new
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.header_nv, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNvBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Leaving this block by break skips the return and reaches the throw, with id holding the
    // lookup that failed.
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails here
      // with ClassCastException before any missing child can be reported.
      LinearLayout header = (LinearLayout) rootView;

      // Lookups run in this fixed order and stop at the first failure. With both lnrCoin and
      // tvRate missing, id still holds R.id.lnrCoin at the break, and only that id is reported.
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

      id = R.id.lnrClub;
      LinearLayout lnrClub = ViewBindings.findChildViewById(rootView, id);
      if (lnrClub == null) {
        break missingId;
      }

      id = R.id.lnrCoin;
      LinearLayout lnrCoin = ViewBindings.findChildViewById(rootView, id);
      if (lnrCoin == null) {
        break missingId;
      }

      id = R.id.lnr_rate;
      LinearLayout lnrRate = ViewBindings.findChildViewById(rootView, id);
      if (lnrRate == null) {
        break missingId;
      }

      id = R.id.lnrSettings;
      LinearLayout lnrSettings = ViewBindings.findChildViewById(rootView, id);
      if (lnrSettings == null) {
        break missingId;
      }

      id = R.id.lnr_telegram;
      LinearLayout lnrTelegram = ViewBindings.findChildViewById(rootView, id);
      if (lnrTelegram == null) {
        break missingId;
      }

      id = R.id.photo_login;
      CircleImageView photoLogin = ViewBindings.findChildViewById(rootView, id);
      if (photoLogin == null) {
        break missingId;
      }

      id = R.id.progress_income;
      ProgressBar progressIncome = ViewBindings.findChildViewById(rootView, id);
      if (progressIncome == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDumbClub;
      TextView tvDumbClub = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbClub == null) {
        break missingId;
      }

      id = R.id.tv_dumb_rate;
      TextView tvDumbRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbRate == null) {
        break missingId;
      }

      id = R.id.tv_dumb_telegram;
      TextView tvDumbTelegram = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbTelegram == null) {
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

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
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

      // rootView is cast again here; it is the same object already stored as header.
      return new HeaderNvBinding((LinearLayout) rootView, header, incomeNow, ivInfo, lnrClub,
          lnrCoin, lnrRate, lnrSettings, lnrTelegram, photoLogin, progressIncome, ratingBar,
          tvDumbClub, tvDumbRate, tvDumbTelegram, tvIncomeNow, tvLableToman, tvRate, tvShipRate,
          tvVehicle, txtUsername);
    }
    // Converts the failed numeric id to its resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
