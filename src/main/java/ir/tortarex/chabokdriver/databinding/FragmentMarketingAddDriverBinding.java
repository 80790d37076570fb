/*
 * Gives typed access to the fragment_marketing_add_driver views under a ScrollView root: a
 * RecyclerView, three AppCompatEditText inputs, an ImageView, a LinearLayout and two TextViews.
 * inflate builds the tree and hands the root to bind, which resolves the eight children by id in
 * field order. bind creates the holder only when all are present; otherwise it throws, naming the
 * first missing id. Several ids, such as et_name_marketing and lnrConfirm, are also used by the
 * add-customer layout, but each binding searches only within the root it is given.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class FragmentMarketingAddDriverBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView RvVehecleSelectRefer;

  @NonNull
  public final AppCompatEditText etNameMarketing;

  @NonNull
  public final AppCompatEditText etNcodeMarketing;

  @NonNull
  public final AppCompatEditText etNumberMarketing;

  @NonNull
  public final ImageView ivCustomerTransition;

  @NonNull
  public final LinearLayout lnrConfirm;

  @NonNull
  public final TextView tvDumbPlusMarketing1;

  @NonNull
  public final TextView tvMessageAccount;

  private FragmentMarketingAddDriverBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView RvVehecleSelectRefer, @NonNull AppCompatEditText etNameMarketing,
      @NonNull AppCompatEditText etNcodeMarketing, @NonNull AppCompatEditText etNumberMarketing,
      @NonNull ImageView ivCustomerTransition, @NonNull LinearLayout lnrConfirm,
      @NonNull TextView tvDumbPlusMarketing1, @NonNull TextView tvMessageAccount) {
    this.rootView = rootView;
    this.RvVehecleSelectRefer = RvVehecleSelectRefer;
    this.etNameMarketing = etNameMarketing;
    this.etNcodeMarketing = etNcodeMarketing;
    this.etNumberMarketing = etNumberMarketing;
    this.ivCustomerTransition = ivCustomerTransition;
    this.lnrConfirm = lnrConfirm;
    this.tvDumbPlusMarketing1 = tvDumbPlusMarketing1;
    this.tvMessageAccount = tvMessageAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingAddDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingAddDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching afterwards keeps the returned view equal to the
    // layout root in both cases, since bind casts that view to ScrollView.
    View root = inflater.inflate(R.layout.fragment_marketing_add_driver, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingAddDriverBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The RecyclerView is checked first, so a layout missing both it and any later view reports
      // R.id.RvVehecleSelectRefer.
      id = R.id.RvVehecleSelectRefer;
      RecyclerView RvVehecleSelectRefer = ViewBindings.findChildViewById(rootView, id);
      if (RvVehecleSelectRefer == null) {
        break missingId;
      }

      id = R.id.et_name_marketing;
      AppCompatEditText etNameMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etNameMarketing == null) {
        break missingId;
      }

      id = R.id.et_ncode_marketing;
      AppCompatEditText etNcodeMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etNcodeMarketing == null) {
        break missingId;
      }

      id = R.id.et_number_marketing;
      AppCompatEditText etNumberMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etNumberMarketing == null) {
        break missingId;
      }

      id = R.id.ivCustomerTransition;
      ImageView ivCustomerTransition = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerTransition == null) {
        break missingId;
      }

      id = R.id.lnrConfirm;
      LinearLayout lnrConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lnrConfirm == null) {
        break missingId;
      }

      id = R.id.tvDumbPlusMarketing1;
      TextView tvDumbPlusMarketing1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbPlusMarketing1 == null) {
        break missingId;
      }

      id = R.id.tv_message_account;
      TextView tvMessageAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAccount == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The root cast fails with
      // ClassCastException if the layout's root is not a ScrollView.
      return new FragmentMarketingAddDriverBinding((ScrollView) rootView, RvVehecleSelectRefer,
          etNameMarketing, etNcodeMarketing, etNumberMarketing, ivCustomerTransition, lnrConfirm,
          tvDumbPlusMarketing1, tvMessageAccount);
    }
    // The labeled block exits only through break, so id here is exactly the id of the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
