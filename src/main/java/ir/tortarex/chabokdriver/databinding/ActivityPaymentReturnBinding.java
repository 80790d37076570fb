/*
 * Binds the activity_payment_return layout into a typed holder: a RelativeLayout root holding the
 * button btnConfrim and the TextView tv_message. Both inflate overloads inflate the layout and
 * pass it to bind. bind looks up the two ids in order and throws a NullPointerException that names
 * the first one it cannot find.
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

public final class ActivityPaymentReturnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfrim;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this, and only after both views have been found non-null.
   */
  private ActivityPaymentReturnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfrim,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnConfrim = btnConfrim;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that bind receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_payment_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentReturnBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnConfrim;
      Button btnConfrim = ViewBindings.findChildViewById(rootView, id);
      if (btnConfrim == null) {
        break missingId;
      }

      // The id tv_message maps to the camelCase field tvMessage.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after both
      // lookups have succeeded.
      return new ActivityPaymentReturnBinding((RelativeLayout) rootView, btnConfrim, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
