/*
 * Gives typed access to the fragment_marketing_add_customer views under a ScrollView root: five
 * AppCompatEditText inputs, an ImageView, a LinearLayout and four TextViews. Either inflate
 * overload builds the tree from the layout and passes its root to bind. bind resolves the eleven
 * children by id one after another and builds the holder only when none is missing. Callers read
 * the views through the public final fields and the root through getRoot, and nothing in the
 * holder changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class FragmentMarketingAddCustomerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView so
   * callers get the concrete root type without casting.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatEditText etAddressMarketing;

  @NonNull
  public final AppCompatEditText etNameMarketing;

  @NonNull
  public final AppCompatEditText etNumberMarketing;

  @NonNull
  public final AppCompatEditText etPhoneMarketing;

  @NonNull
  public final AppCompatEditText etRefcodeMarketing;

  @NonNull
  public final ImageView ivCustomerTransition;

  @NonNull
  public final LinearLayout lnrConfirm;

  @NonNull
  public final TextView tvDumb2Marketing;

  @NonNull
  public final TextView tvDumbMarketing;

  @NonNull
  public final TextView tvDumbPlusMarketing1;

  @NonNull
  public final TextView tvMessageAccount;

  private FragmentMarketingAddCustomerBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText etAddressMarketing, @NonNull AppCompatEditText etNameMarketing,
      @NonNull AppCompatEditText etNumberMarketing, @NonNull AppCompatEditText etPhoneMarketing,
      @NonNull AppCompatEditText etRefcodeMarketing, @NonNull ImageView ivCustomerTransition,
      @NonNull LinearLayout lnrConfirm, @NonNull TextView tvDumb2Marketing,
      @NonNull TextView tvDumbMarketing, @NonNull TextView tvDumbPlusMarketing1,
      @NonNull TextView tvMessageAccount) {
    this.rootView = rootView;
    this.etAddressMarketing = etAddressMarketing;
    this.etNameMarketing = etNameMarketing;
    this.etNumberMarketing = etNumberMarketing;
    this.etPhoneMarketing = etPhoneMarketing;
    this.etRefcodeMarketing = etRefcodeMarketing;
    this.ivCustomerTransition = ivCustomerTransition;
    this.lnrConfirm = lnrConfirm;
    this.tvDumb2Marketing = tvDumb2Marketing;
    this.tvDumbMarketing = tvDumbMarketing;
    this.tvDumbPlusMarketing1 = tvDumbPlusMarketing1;
    this.tvMessageAccount = tvMessageAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout params
    // while still returning the layout root, which bind needs. Attaching, when asked, is done
    // separately by addView.
    View root = inflater.inflate(R.layout.fragment_marketing_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingAddCustomerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Order matters only for the error. With et_phone_marketing and tv_message_account both
      // absent, the break happens at et_phone_marketing and the exception names that id alone.
      id = R.id.et_address_marketing;
      AppCompatEditText etAddressMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etAddressMarketing == null) {
        break missingId;
      }

      id = R.id.et_name_marketing;
      AppCompatEditText etNameMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etNameMarketing == null) {
        break missingId;
      }

      id = R.id.et_number_marketing;
      AppCompatEditText etNumberMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etNumberMarketing == null) {
        break missingId;
      }

      id = R.id.et_phone_marketing;
      AppCompatEditText etPhoneMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneMarketing == null) {
        break missingId;
      }

      id = R.id.et_refcode_marketing;
      AppCompatEditText etRefcodeMarketing = ViewBindings.findChildViewById(rootView, id);
      if (etRefcodeMarketing == null) {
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

      id = R.id.tv_dumb2_marketing;
      TextView tvDumb2Marketing = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb2Marketing == null) {
        break missingId;
      }

      id = R.id.tv_dumb_marketing;
      TextView tvDumbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbMarketing == null) {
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

      // Only reached when all eleven lookups returned non-null. The cast assumes the inflated
      // layout's root is a ScrollView and throws ClassCastException otherwise.
      return new FragmentMarketingAddCustomerBinding((ScrollView) rootView, etAddressMarketing,
          etNameMarketing, etNumberMarketing, etPhoneMarketing, etRefcodeMarketing,
          ivCustomerTransition, lnrConfirm, tvDumb2Marketing, tvDumbMarketing, tvDumbPlusMarketing1,
          tvMessageAccount);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // that integer into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
