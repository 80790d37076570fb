/*
 * Wraps the fragment_customer_marketing_depracated layout. The root is a ScrollView holding an
 * AppCompatButton, five AppCompatEditText inputs (address, name, number, phone, refcode) and three
 * text views. inflate creates the tree and passes it to bind. bind resolves all nine children in a
 * fixed order, returning a binding with every field set or throwing for the first one it cannot
 * find. Callers read the entered values and the confirm button through the final fields.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class FragmentCustomerMarketingDepracatedBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot gives callers the scroll container without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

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
  public final TextView tvDumb2Marketing;

  @NonNull
  public final TextView tvDumbMarketing;

  @NonNull
  public final TextView tvMessageAccount;

  /**
   * Private; bind is the only caller and hands over nine views it has already null-checked.
   */
  private FragmentCustomerMarketingDepracatedBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull AppCompatEditText etAddressMarketing,
      @NonNull AppCompatEditText etNameMarketing, @NonNull AppCompatEditText etNumberMarketing,
      @NonNull AppCompatEditText etPhoneMarketing, @NonNull AppCompatEditText etRefcodeMarketing,
      @NonNull TextView tvDumb2Marketing, @NonNull TextView tvDumbMarketing,
      @NonNull TextView tvMessageAccount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etAddressMarketing = etAddressMarketing;
    this.etNameMarketing = etNameMarketing;
    this.etNumberMarketing = etNumberMarketing;
    this.etPhoneMarketing = etPhoneMarketing;
    this.etRefcodeMarketing = etRefcodeMarketing;
    this.tvDumb2Marketing = tvDumb2Marketing;
    this.tvDumbMarketing = tvDumbMarketing;
    this.tvMessageAccount = tvMessageAccount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent, so its layout parameters are not resolved against any
   * container until the caller places it.
   */
  @NonNull
  public static FragmentCustomerMarketingDepracatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerMarketingDepracatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters without adding
    // the view. The explicit addView below attaches it only when attachToParent is true, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_customer_marketing_depracated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerMarketingDepracatedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The lookups run btn_confirm, then the five inputs (address, name, number, phone, refcode),
    // then tv_dumb2_marketing, tv_dumb_marketing and tv_message_account. For example, if
    // et_phone_marketing is absent, id stays R.id.et_phone_marketing and the four later ids are
    // never searched.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_address_marketing;
      // Each input must be an AppCompatEditText or a subclass, because the lookup result is
      // assigned to that type. A plain EditText in the layout would throw ClassCastException here.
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

      id = R.id.tv_message_account;
      TextView tvMessageAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAccount == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nine children are found. A root of another type
      // fails with ClassCastException at this point rather than with the missing-view error.
      return new FragmentCustomerMarketingDepracatedBinding((ScrollView) rootView, btnConfirm,
          etAddressMarketing, etNameMarketing, etNumberMarketing, etPhoneMarketing,
          etRefcodeMarketing, tvDumb2Marketing, tvDumbMarketing, tvMessageAccount);
    }
    // getResourceName produces the package:id/entry name of the first absent child, so the
    // exception message identifies which of the nine views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
