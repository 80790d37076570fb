/*
 * Ties the settings layout's views to typed fields. inflate loads activity_settings and hands the
 * root to bind, which looks up each required child by id in a fixed order and either builds the
 * binding or throws. The included toolbar is wrapped in its own Toolbar2Binding, so its back icon
 * and title are reached through a second binding. Callers use getRoot as the content view and the
 * public fields for the status rows, status texts and cancel button.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

/**
 * Binding for activity_settings. The status switches of the layout are not fields here: the
 * screen finds them with findViewById.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it with the inflated root after casting
   * it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelAppProblems;

  @NonNull
  public final LinearLayout lnrAccuracyGps;

  @NonNull
  public final LinearLayout lnrBrowser;

  @NonNull
  public final LinearLayout lnrFcm;

  @NonNull
  public final LinearLayout lnrPlayServices;

  @NonNull
  public final LinearLayout lnrStorage;

  @NonNull
  public final LinearLayout lnrXiaomi;

  /**
   * A binding and not a view: its children are reached as toolbar.ivBack and toolbar.tvTitle.
   */
  @NonNull
  public final Toolbar2Binding toolbar;

  @NonNull
  public final TextView tvAccuracyGpsStatus;

  @NonNull
  public final TextView tvBrowserStatus;

  @NonNull
  public final TextView tvFcmStatus;

  @NonNull
  public final TextView tvPlayServicesStatus;

  @NonNull
  public final TextView tvStorageStatus;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelAppProblems, @NonNull LinearLayout lnrAccuracyGps,
      @NonNull LinearLayout lnrBrowser, @NonNull LinearLayout lnrFcm,
      @NonNull LinearLayout lnrPlayServices, @NonNull LinearLayout lnrStorage,
      @NonNull LinearLayout lnrXiaomi, @NonNull Toolbar2Binding toolbar,
      @NonNull TextView tvAccuracyGpsStatus, @NonNull TextView tvBrowserStatus,
      @NonNull TextView tvFcmStatus, @NonNull TextView tvPlayServicesStatus,
      @NonNull TextView tvStorageStatus) {
    this.rootView = rootView;
    this.btnCancelAppProblems = btnCancelAppProblems;
    this.lnrAccuracyGps = lnrAccuracyGps;
    this.lnrBrowser = lnrBrowser;
    this.lnrFcm = lnrFcm;
    this.lnrPlayServices = lnrPlayServices;
    this.lnrStorage = lnrStorage;
    this.lnrXiaomi = lnrXiaomi;
    this.toolbar = toolbar;
    this.tvAccuracyGpsStatus = tvAccuracyGpsStatus;
    this.tvBrowserStatus = tvBrowserStatus;
    this.tvFcmStatus = tvFcmStatus;
    this.tvPlayServicesStatus = tvPlayServicesStatus;
    this.tvStorageStatus = tvStorageStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params for the root.
    // attachToParent true needs a non-null parent, since parent.addView runs next.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each step stores the id before searching, so when break leaves the block, id names the first
    // view that was not found. Found views live only inside the block, and only the return at its
    // end builds a binding. Example: if lnrFcm is absent, the first three lookups pass, id stays
    // R.id.lnrFcm, and the exception names that view.
    missingId: {
      id = R.id.btnCancelAppProblems;
      Button btnCancelAppProblems = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelAppProblems == null) {
        break missingId;
      }

      id = R.id.lnrAccuracyGps;
      LinearLayout lnrAccuracyGps = ViewBindings.findChildViewById(rootView, id);
      if (lnrAccuracyGps == null) {
        break missingId;
      }

      id = R.id.lnrBrowser;
      LinearLayout lnrBrowser = ViewBindings.findChildViewById(rootView, id);
      if (lnrBrowser == null) {
        break missingId;
      }

      id = R.id.lnrFcm;
      LinearLayout lnrFcm = ViewBindings.findChildViewById(rootView, id);
      if (lnrFcm == null) {
        break missingId;
      }

      id = R.id.lnrPlayServices;
      LinearLayout lnrPlayServices = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayServices == null) {
        break missingId;
      }

      id = R.id.lnrStorage;
      LinearLayout lnrStorage = ViewBindings.findChildViewById(rootView, id);
      if (lnrStorage == null) {
        break missingId;
      }

      id = R.id.lnrXiaomi;
      LinearLayout lnrXiaomi = ViewBindings.findChildViewById(rootView, id);
      if (lnrXiaomi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of the included toolbar layout.
      // Toolbar2Binding.bind then checks that layout's own children and throws with their id if
      // one is absent.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      Toolbar2Binding binding_toolbar = Toolbar2Binding.bind(toolbar);

      id = R.id.tvAccuracyGpsStatus;
      TextView tvAccuracyGpsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyGpsStatus == null) {
        break missingId;
      }

      id = R.id.tvBrowserStatus;
      TextView tvBrowserStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowserStatus == null) {
        break missingId;
      }

      id = R.id.tvFcmStatus;
      TextView tvFcmStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFcmStatus == null) {
        break missingId;
      }

      id = R.id.tvPlayServicesStatus;
      TextView tvPlayServicesStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayServicesStatus == null) {
        break missingId;
      }

      id = R.id.tvStorageStatus;
      TextView tvStorageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageStatus == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast needs the root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ActivitySettingsBinding((LinearLayout) rootView, btnCancelAppProblems,
          lnrAccuracyGps, lnrBrowser, lnrFcm, lnrPlayServices, lnrStorage, lnrXiaomi,
          binding_toolbar, tvAccuracyGpsStatus, tvBrowserStatus, tvFcmStatus, tvPlayServicesStatus,
          tvStorageStatus);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which is put after
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
