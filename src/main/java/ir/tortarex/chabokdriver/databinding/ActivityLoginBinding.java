/*
 * Wraps the activity_login layout in seven typed view references: a scroll container, a
 * LoadingButton, two text views, two EditText fields, and the RelativeLayout root, which is also
 * exposed as mainContainer. inflate builds the layout and hands its root to bind, and bind fills
 * every field or throws a NullPointerException naming the first id it could not find. Both entry
 * points return a fully populated, immutable binding whose root comes from getRoot.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dx.dxloadingbutton.lib.LoadingButton;

import ir.tortarex.chabokdriver.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView lnrLoginContainer;

  @NonNull
  public final LoadingButton loadingBtn;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final EditText tvpass;

  @NonNull
  public final EditText tvusername;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView lnrLoginContainer, @NonNull LoadingButton loadingBtn,
      @NonNull RelativeLayout mainContainer, @NonNull TextView tvRules, @NonNull TextView tvVersion,
      @NonNull EditText tvpass, @NonNull EditText tvusername) {
    this.rootView = rootView;
    this.lnrLoginContainer = lnrLoginContainer;
    this.loadingBtn = loadingBtn;
    this.mainContainer = mainContainer;
    this.tvRules = tvRules;
    this.tvVersion = tvVersion;
    this.tvpass = tvpass;
    this.tvusername = tvusername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the root pick up the parent's
    // layout params, while the returned view is still the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Lookups run in this order, which decides the reported id when several are absent: for
      // example, if both loading_btn and tvpass are missing, the error names loading_btn, because
      // the first break ends the block.
      id = R.id.lnrLoginContainer;
      ScrollView lnrLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnrLoginContainer == null) {
        break missingId;
      }

      // The resource id is loading_btn, but the value is stored in the field loadingBtn.
      id = R.id.loading_btn;
      LoadingButton loadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtn == null) {
        break missingId;
      }

      // No lookup is made for mainContainer: it is the root view itself, so this field and getRoot
      // return the same object. findChildViewById searches only below the root, so it could not
      // find the root anyway.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.tvRules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvpass;
      EditText tvpass = ViewBindings.findChildViewById(rootView, id);
      if (tvpass == null) {
        break missingId;
      }

      id = R.id.tvusername;
      EditText tvusername = ViewBindings.findChildViewById(rootView, id);
      if (tvusername == null) {
        break missingId;
      }

      // The root is cast twice, here and for mainContainer above, so a non-RelativeLayout root
      // throws a ClassCastException before this point.
      return new ActivityLoginBinding((RelativeLayout) rootView, lnrLoginContainer, loadingBtn,
          mainContainer, tvRules, tvVersion, tvpass, tvusername);
    }
    // id holds whichever id's lookup returned null; it is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
