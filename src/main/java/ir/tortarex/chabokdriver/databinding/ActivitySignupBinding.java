/*
 * Holds typed references to the fourteen required child views of the activity_signup layout and to
 * its ConstraintLayout root: five AppCompatEditText inputs, six TextView labels, a RecyclerView,
 * an ImageView and a Button. The inflate overloads build the tree from the layout and pass it to
 * bind, which also works on an existing tree. bind searches the ids in a fixed order and throws on
 * the first one it cannot find, so a returned binding has every field set. The fields are final
 * and are set once in the private constructor.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView RvVehecleSelectRefer;

  @NonNull
  public final TextView driverCarLabel;

  @NonNull
  public final AppCompatEditText etFamily;

  @NonNull
  public final AppCompatEditText etFatherName;

  @NonNull
  public final AppCompatEditText etMobile;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etUsername;

  @NonNull
  public final TextView familyLabel;

  @NonNull
  public final TextView fatherNameLabel;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as Button; if the layout gives lnrConfirm another widget class, the assignment in bind
   * throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final Button lnrConfirm;

  @NonNull
  public final TextView mobileLabel;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView usernameLabel;

  /**
   * The six TextView parameters share a type, as do the five AppCompatEditText parameters, so
   * swapping two of them in the call from bind still compiles but binds the wrong views; keep the
   * argument order matching this list.
   */
  private ActivitySignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RvVehecleSelectRefer, @NonNull TextView driverCarLabel,
      @NonNull AppCompatEditText etFamily, @NonNull AppCompatEditText etFatherName,
      @NonNull AppCompatEditText etMobile, @NonNull AppCompatEditText etName,
      @NonNull AppCompatEditText etUsername, @NonNull TextView familyLabel,
      @NonNull TextView fatherNameLabel, @NonNull ImageView ivBack, @NonNull Button lnrConfirm,
      @NonNull TextView mobileLabel, @NonNull TextView nameLabel, @NonNull TextView usernameLabel) {
    this.rootView = rootView;
    this.RvVehecleSelectRefer = RvVehecleSelectRefer;
    this.driverCarLabel = driverCarLabel;
    this.etFamily = etFamily;
    this.etFatherName = etFatherName;
    this.etMobile = etMobile;
    this.etName = etName;
    this.etUsername = etUsername;
    this.familyLabel = familyLabel;
    this.fatherNameLabel = fatherNameLabel;
    this.ivBack = ivBack;
    this.lnrConfirm = lnrConfirm;
    this.mobileLabel = mobileLabel;
    this.nameLabel = nameLabel;
    this.usernameLabel = usernameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the tree gets no layout params from a parent and its root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If et_mobile and usernameLabel are both absent, the block exits at et_mobile, so only that
    // id is reported and the later lookups never run.
    missingId: {
      id = R.id.RvVehecleSelectRefer;
      RecyclerView RvVehecleSelectRefer = ViewBindings.findChildViewById(rootView, id);
      if (RvVehecleSelectRefer == null) {
        break missingId;
      }

      id = R.id.driverCarLabel;
      TextView driverCarLabel = ViewBindings.findChildViewById(rootView, id);
      if (driverCarLabel == null) {
        break missingId;
      }

      // The ids mix snake_case and camelCase while the fields are camelCase, so the field etFamily
      // comes from id et_family and ivBack comes from iv_back.
      id = R.id.et_family;
      AppCompatEditText etFamily = ViewBindings.findChildViewById(rootView, id);
      if (etFamily == null) {
        break missingId;
      }

      id = R.id.et_fatherName;
      AppCompatEditText etFatherName = ViewBindings.findChildViewById(rootView, id);
      if (etFatherName == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      AppCompatEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_username;
      AppCompatEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.familyLabel;
      TextView familyLabel = ViewBindings.findChildViewById(rootView, id);
      if (familyLabel == null) {
        break missingId;
      }

      id = R.id.fatherNameLabel;
      TextView fatherNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (fatherNameLabel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lnrConfirm;
      Button lnrConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lnrConfirm == null) {
        break missingId;
      }

      id = R.id.mobileLabel;
      TextView mobileLabel = ViewBindings.findChildViewById(rootView, id);
      if (mobileLabel == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.usernameLabel;
      TextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so pass the
      // layout's root and not one of its children.
      return new ActivitySignupBinding((ConstraintLayout) rootView, RvVehecleSelectRefer,
          driverCarLabel, etFamily, etFatherName, etMobile, etName, etUsername, familyLabel,
          fatherNameLabel, ivBack, lnrConfirm, mobileLabel, nameLabel, usernameLabel);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
