/*
 * Provides typed access to the activity_login_v2 layout: a ConstraintLayout root, also exposed as
 * mainContainer, plus twelve child views including images, a button, text views, an
 * AppCompatEditText and two containers. inflate creates the view tree and delegates to bind. bind
 * walks the ids one at a time and either returns a binding with every field set or throws a
 * NullPointerException carrying the resource name of the first absent view. The class keeps no
 * state beyond these final references, so it can be rebuilt from the same root as often as needed.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityLoginV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView callSupportIv;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final ImageView icHeaderLogin;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final AppCompatEditText tvusername;

  @NonNull
  public final LinearLayout usernameContainer;

  @NonNull
  public final TextView usernameLabel;

  private ActivityLoginV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView callSupportIv, @NonNull FrameLayout headerContainer,
      @NonNull ImageView icHeaderLogin, @NonNull ImageView ivLogin, @NonNull Button loginBtn,
      @NonNull ConstraintLayout mainContainer, @NonNull TextView tvRules,
      @NonNull TextView tvSupport, @NonNull TextView tvVersion,
      @NonNull AppCompatEditText tvusername, @NonNull LinearLayout usernameContainer,
      @NonNull TextView usernameLabel) {
    this.rootView = rootView;
    this.callSupportIv = callSupportIv;
    this.headerContainer = headerContainer;
    this.icHeaderLogin = icHeaderLogin;
    this.ivLogin = ivLogin;
    this.loginBtn = loginBtn;
    this.mainContainer = mainContainer;
    this.tvRules = tvRules;
    this.tvSupport = tvSupport;
    this.tvVersion = tvVersion;
    this.tvusername = tvusername;
    this.usernameContainer = usernameContainer;
    this.usernameLabel = usernameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root; when attachToParent is
    // true it is added to the parent afterwards, keeping layout params from that parent.
    View root = inflater.inflate(R.layout.activity_login_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Order matters only for error reporting: if callSupportIv and tvSupport are both missing,
      // the message names callSupportIv, because the first failed lookup breaks out.
      id = R.id.callSupportIv;
      ImageView callSupportIv = ViewBindings.findChildViewById(rootView, id);
      if (callSupportIv == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // The id ic_header_login is held in the field icHeaderLogin; only the field name changes,
      // not the view.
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

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      // mainContainer is not looked up; it is the same ConstraintLayout as the root, so code that
      // edits it is editing what getRoot returns.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      // The id tv_version is stored as tvVersion.
      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvusername;
      // Typed as AppCompatEditText, so the view with this id must be that class or a subclass.
      // findChildViewById returns it under the declared type, and a different class would fail at
      // run time.
      AppCompatEditText tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      id = R.id.usernameContainer;
      LinearLayout usernameContainer = ViewBindings.findChildViewById(rootView, id);
      if (usernameContainer == null) {
        break missingId;
      }

      id = R.id.usernameLabel;
      TextView usernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (usernameLabel == null) {
        break missingId;
      }

      // All twelve lookups passed at this point. The root cast requires a ConstraintLayout and
      // would already have failed at the mainContainer cast if the root were another type.
      return new ActivityLoginV2Binding((ConstraintLayout) rootView, callSupportIv, headerContainer,
          icHeaderLogin, ivLogin, loginBtn, mainContainer, tvRules, tvSupport, tvVersion, tvusername,
          usernameContainer, usernameLabel);
    }
    // id names the view that broke out of the block; its resource name makes the failure message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
