/*
 * Ties the Google Play dialog's two buttons and two texts to typed fields. inflate loads
 * dialog_google_play and passes the root to bind, which finds each view by id in turn. The binding
 * is built only when all four are present; otherwise bind throws with the missing id's name.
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
 * Binding for dialog_google_play, the dialog shown when Google Play services are missing.
 */
public final class DialogGooglePlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackGoogle;

  @NonNull
  public final Button btnSettingsGoogle;

  @NonNull
  public final TextView tvMessageGoogle;

  @NonNull
  public final TextView tvTitleGoogle;

  /**
   * Private, so every instance comes from bind after all four views were found.
   */
  private DialogGooglePlayBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackGoogle,
      @NonNull Button btnSettingsGoogle, @NonNull TextView tvMessageGoogle,
      @NonNull TextView tvTitleGoogle) {
    this.rootView = rootView;
    this.btnBackGoogle = btnBackGoogle;
    this.btnSettingsGoogle = btnSettingsGoogle;
    this.tvMessageGoogle = tvMessageGoogle;
    this.tvTitleGoogle = tvTitleGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGooglePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and asking for it with
    // a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.dialog_google_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGooglePlayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is updated before every lookup, so a break leaves it naming the first absent view.
    // Example: if tvMessageGoogle is missing, both buttons are found, and the error names
    // tvMessageGoogle.
    missingId: {
      id = R.id.btnBackGoogle;
      Button btnBackGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnBackGoogle == null) {
        break missingId;
      }

      id = R.id.btnSettingsGoogle;
      Button btnSettingsGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsGoogle == null) {
        break missingId;
      }

      id = R.id.tvMessageGoogle;
      TextView tvMessageGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageGoogle == null) {
        break missingId;
      }

      id = R.id.tvTitleGoogle;
      TextView tvTitleGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGoogle == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout.
      return new DialogGooglePlayBinding((LinearLayout) rootView, btnBackGoogle, btnSettingsGoogle,
          tvMessageGoogle, tvTitleGoogle);
    }
    // The full resource name of the missing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
