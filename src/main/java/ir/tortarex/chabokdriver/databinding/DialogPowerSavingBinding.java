/*
 * Binds the dialog_power_saving layout to typed fields. inflate builds the tree and passes its
 * root to bind, which looks up two buttons and two text views by id in order. bind then hands them
 * with the root to the private constructor. A missing view ends the lookup with a
 * NullPointerException naming its id, so any returned binding has every field filled.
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

public final class DialogPowerSavingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two Button fields. The binding attaches no listeners, so the caller must wire both
   * buttons.
   */
  @NonNull
  public final Button btnBackPower;

  @NonNull
  public final Button btnSettingsPower;

  @NonNull
  public final TextView tvMessagePower;

  @NonNull
  public final TextView tvTitlePower;

  private DialogPowerSavingBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackPower,
      @NonNull Button btnSettingsPower, @NonNull TextView tvMessagePower,
      @NonNull TextView tvTitlePower) {
    this.rootView = rootView;
    this.btnBackPower = btnBackPower;
    this.btnSettingsPower = btnSettingsPower;
    this.tvMessagePower = tvMessagePower;
    this.tvTitlePower = tvTitlePower;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPowerSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPowerSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, because attachToRoot is false. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.dialog_power_saving, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPowerSavingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in this order. For example, with btnBackPower present and btnSettingsPower
      // absent, the message ends with ir.tortarex.chabokdriver:id/btnSettingsPower.
      id = R.id.btnBackPower;
      Button btnBackPower = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPower == null) {
        break missingId;
      }

      id = R.id.btnSettingsPower;
      Button btnSettingsPower = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsPower == null) {
        break missingId;
      }

      // The snake_case id tv_message_power maps to the field tvMessagePower.
      id = R.id.tv_message_power;
      TextView tvMessagePower = ViewBindings.findChildViewById(rootView, id);
      if (tvMessagePower == null) {
        break missingId;
      }

      id = R.id.tv_title_power;
      TextView tvTitlePower = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePower == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DialogPowerSavingBinding((LinearLayout) rootView, btnBackPower, btnSettingsPower,
          tvMessagePower, tvTitlePower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
