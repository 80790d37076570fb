/*
 * Holds typed references to the views of the activity_otp layout: a confirm button, six EditTexts
 * otp1 to otp6 with their container, header and hint containers, two images and several text
 * views. Every instance comes from bind. The inflate overloads call bind after inflating the
 * layout, and a caller can also call bind on a view tree inflated elsewhere. bind finds every id
 * below the root before it builds anything, so a returned binding never holds a null view. The
 * first id it cannot find ends the call with a NullPointerException that names that id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

/**
 * Each public field is final and set once in the constructor, so the references never change
 * during the binding's life. They point at live views, and reading or editing their content, such
 * as the digits typed into otp1 to otp6, is left to the caller.
 */
public final class ActivityOtpBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, and typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirmOtp;

  @NonNull
  public final TextView editCodeButton;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final ImageView icHeaderLogin;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final EditText otp1;

  @NonNull
  public final EditText otp2;

  @NonNull
  public final EditText otp3;

  @NonNull
  public final EditText otp4;

  @NonNull
  public final EditText otp5;

  @NonNull
  public final EditText otp6;

  @NonNull
  public final LinearLayout otpContainer;

  @NonNull
  public final TextView passHint1;

  @NonNull
  public final TextView passTitle;

  @NonNull
  public final TextView resendCodeBtn;

  @NonNull
  public final TextView resendTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes views here only after
   * checking each one for null.
   */
  private ActivityOtpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirmOtp,
      @NonNull TextView editCodeButton, @NonNull FrameLayout headerContainer,
      @NonNull LinearLayout hintContainer, @NonNull ImageView icHeaderLogin,
      @NonNull ImageView ivLogin, @NonNull EditText otp1, @NonNull EditText otp2,
      @NonNull EditText otp3, @NonNull EditText otp4, @NonNull EditText otp5, @NonNull EditText otp6,
      @NonNull LinearLayout otpContainer, @NonNull TextView passHint1, @NonNull TextView passTitle,
      @NonNull TextView resendCodeBtn, @NonNull TextView resendTitle) {
    this.rootView = rootView;
    this.btnConfirmOtp = btnConfirmOtp;
    this.editCodeButton = editCodeButton;
    this.headerContainer = headerContainer;
    this.hintContainer = hintContainer;
    this.icHeaderLogin = icHeaderLogin;
    this.ivLogin = ivLogin;
    this.otp1 = otp1;
    this.otp2 = otp2;
    this.otp3 = otp3;
    this.otp4 = otp4;
    this.otp5 = otp5;
    this.otp6 = otp6;
    this.otpContainer = otpContainer;
    this.passHint1 = passHint1;
    this.passTitle = passTitle;
    this.resendCodeBtn = resendCodeBtn;
    this.resendTitle = resendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a parent, so the layout_ attributes on its
    // root element have no parent LayoutParams to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Attaching is
    // done by hand below so that root is the inflated layout itself; an inflater told to attach
    // would return parent instead.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, because
    // parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If otp3 and otp5 are both absent,
    // only otp3 is reported and the later ids are never searched.
    missingId: {
      id = R.id.btnConfirmOtp;
      // findChildViewById searches the views under rootView, not rootView itself. Its typed result
      // is not checked, so a view of another class under this id throws ClassCastException at this
      // assignment instead of being reported as missing.
      Button btnConfirmOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOtp == null) {
        break missingId;
      }

      id = R.id.editCodeButton;
      TextView editCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (editCodeButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.hintContainer;
      LinearLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      // The XML id ic_header_login becomes the camelCase field icHeaderLogin, while the id
      // constant keeps the XML spelling.
      id = R.id.ic_header_login;
      ImageView icHeaderLogin = ViewBindings.findChildViewById(rootView, id);
      if (icHeaderLogin == null) {
        break missingId;
      }

      id = R.id.ivLogin;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.otp1;
      EditText otp1 = ViewBindings.findChildViewById(rootView, id);
      if (otp1 == null) {
        break missingId;
      }

      id = R.id.otp2;
      EditText otp2 = ViewBindings.findChildViewById(rootView, id);
      if (otp2 == null) {
        break missingId;
      }

      id = R.id.otp3;
      EditText otp3 = ViewBindings.findChildViewById(rootView, id);
      if (otp3 == null) {
        break missingId;
      }

      id = R.id.otp4;
      EditText otp4 = ViewBindings.findChildViewById(rootView, id);
      if (otp4 == null) {
        break missingId;
      }

      id = R.id.otp5;
      EditText otp5 = ViewBindings.findChildViewById(rootView, id);
      if (otp5 == null) {
        break missingId;
      }

      id = R.id.otp6;
      EditText otp6 = ViewBindings.findChildViewById(rootView, id);
      if (otp6 == null) {
        break missingId;
      }

      id = R.id.otpContainer;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.passHint1;
      TextView passHint1 = ViewBindings.findChildViewById(rootView, id);
      if (passHint1 == null) {
        break missingId;
      }

      id = R.id.passTitle;
      TextView passTitle = ViewBindings.findChildViewById(rootView, id);
      if (passTitle == null) {
        break missingId;
      }

      id = R.id.resendCodeBtn;
      TextView resendCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeBtn == null) {
        break missingId;
      }

      id = R.id.resendTitle;
      TextView resendTitle = ViewBindings.findChildViewById(rootView, id);
      if (resendTitle == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ActivityOtpBinding((ConstraintLayout) rootView, btnConfirmOtp, editCodeButton,
          headerContainer, hintContainer, icHeaderLogin, ivLogin, otp1, otp2, otp3, otp4, otp5,
          otp6, otpContainer, passHint1, passTitle, resendCodeBtn, resendTitle);
    }
    // getResourceName turns the int id into a readable name, such as package:id/otp3 for the otp3
    // lookup. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
