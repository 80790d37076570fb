/*
 * Holds typed references to the bottom_sheet_gps layout's LinearLayout root and its five required
 * children: two Buttons, two TextViews and an ImageView. The inflate overloads build the tree and
 * pass it to bind, which finds each child by id in a fixed order and throws on the first one
 * missing, so a returned binding has every field set.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class BottomSheetGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEnableGps;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView onCancel;

  @NonNull
  public final TextView titleText;

  /**
   * btnCancel and btnEnableGps share the Button type, as do messageText and titleText, so swapping
   * either pair in bind's call still compiles but binds the wrong views.
   */
  private BottomSheetGpsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnEnableGps, @NonNull TextView messageText, @NonNull ImageView onCancel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnEnableGps = btnEnableGps;
    this.messageText = messageText;
    this.onCancel = onCancel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and addView does any
    // attaching; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGpsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If onCancel is absent, id holds R.id.onCancel when the block exits and titleText is never
    // searched.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEnableGps;
      Button btnEnableGps = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableGps == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.onCancel;
      ImageView onCancel = ViewBindings.findChildViewById(rootView, id);
      if (onCancel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, so pass the layout's root and
      // not one of its children.
      return new BottomSheetGpsBinding((LinearLayout) rootView, btnCancel, btnEnableGps,
          messageText, onCancel, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
