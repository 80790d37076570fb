/*
 * Binds the dialog_no_gps layout, whose root is a RelativeLayout, to two buttons and a text view
 * exposed as public final fields. Both inflate overloads funnel into bind, which resolves each
 * child by id and either returns a fully populated instance or throws, so no field is ever null.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogNoGpsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSettingGps;

  @NonNull
  public final TextView tvNoGps;

  private DialogNoGpsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSettingGps, @NonNull TextView tvNoGps) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSettingGps = btnSettingGps;
    this.tvNoGps = tvNoGps;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view. The optional addView below is the only attach step, so the view is never added twice.
    View root = inflater.inflate(R.layout.dialog_no_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoGpsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out and is reported by its resource name.
    int id;
    // btn_cancel is searched first, then btn_settingGps, then tvNoGps. A layout lacking both
    // buttons is reported only for btn_cancel, since the first miss ends the search.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_settingGps;
      Button btnSettingGps = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingGps == null) {
        break missingId;
      }

      id = R.id.tvNoGps;
      TextView tvNoGps = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGps == null) {
        break missingId;
      }

      return new DialogNoGpsBinding((RelativeLayout) rootView, btnCancel, btnSettingGps, tvNoGps);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
