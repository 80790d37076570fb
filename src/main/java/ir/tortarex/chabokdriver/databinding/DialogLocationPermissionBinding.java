/*
 * Ties the location dialog's confirm button and card to typed fields. inflate loads
 * dialog_location_permission and calls bind, which returns the binding only when both views exist
 * and otherwise throws with the missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

/**
 * Binding for dialog_location_permission, which asks for background location.
 */
public final class DialogLocationPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView crdFakeViewDraw;

  private DialogLocationPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CardView crdFakeViewDraw) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.crdFakeViewDraw = crdFakeViewDraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; parent.addView below runs just when attachToParent is
    // true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_location_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.crdFakeViewDraw;
      // findChildViewById is generic, so the found view is cast to CardView on assignment; a
      // different view type under this id throws ClassCastException.
      CardView crdFakeViewDraw = ViewBindings.findChildViewById(rootView, id);
      if (crdFakeViewDraw == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a LinearLayout.
      return new DialogLocationPermissionBinding((LinearLayout) rootView, btnConfirm,
          crdFakeViewDraw);
    }
    // The exception names the missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
