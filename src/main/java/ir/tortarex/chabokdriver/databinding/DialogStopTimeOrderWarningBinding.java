/*
 * Binds the dialog_stop_time_order_warning layout's LinearLayout root and four TextView children.
 * inflate creates the views and calls bind. bind checks the children in order and returns an
 * immutable holder, or throws naming the first id it could not find.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogStopTimeOrderWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a TextView despite its btn prefix; a Button in the layout also passes the lookup,
   * since Button extends TextView, and callers see only TextView methods.
   */
  @NonNull
  public final TextView btnDeleteStopTime;

  @NonNull
  public final TextView btnSendStopTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogStopTimeOrderWarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeleteStopTime, @NonNull TextView btnSendStopTime,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeleteStopTime = btnDeleteStopTime;
    this.btnSendStopTime = btnSendStopTime;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopTimeOrderWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopTimeOrderWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the dialog root for bind; the optional parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_stop_time_order_warning, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopTimeOrderWarningBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The first of four ordered checks; if both this id and tv_title are missing, the message
      // names btnDeleteStopTime.
      id = R.id.btnDeleteStopTime;
      TextView btnDeleteStopTime = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteStopTime == null) {
        break missingId;
      }

      id = R.id.btnSendStopTime;
      TextView btnSendStopTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSendStopTime == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast to LinearLayout is the last
      // requirement.
      return new DialogStopTimeOrderWarningBinding((LinearLayout) rootView, btnDeleteStopTime,
          btnSendStopTime, tvMessage, tvTitle);
    }
    // Turns the failed id into package:id/name text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
