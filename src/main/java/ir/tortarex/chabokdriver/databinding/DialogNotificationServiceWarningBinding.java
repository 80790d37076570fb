/*
 * Binds the dialog_notification_service_warning layout: a LinearLayout root holding two buttons, a
 * CardView and two text views. An instance comes from inflate, which builds the view tree and
 * passes its root to bind, or from calling bind directly on an existing view. bind fills every
 * reference from the root's children before the constructor runs, so the constructor only stores
 * them and each field is set exactly once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogNotificationServiceWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSettingsService;

  /**
   * A CardView, not a Button. If a view of another class carries R.id.crdFakeViewDraw, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView crdFakeViewDraw;

  @NonNull
  public final TextView tvMessageDlg;

  @NonNull
  public final TextView tvTitleService;

  private DialogNotificationServiceWarningBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnSettingsService,
      @NonNull CardView crdFakeViewDraw, @NonNull TextView tvMessageDlg,
      @NonNull TextView tvTitleService) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSettingsService = btnSettingsService;
    this.crdFakeViewDraw = crdFakeViewDraw;
    this.tvMessageDlg = tvMessageDlg;
    this.tvTitleService = tvTitleService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationServiceWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationServiceWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. With true, the inflater would
    // return the parent, but this method must return a binding over the inflated root; the addView
    // below does the attaching instead.
    View root = inflater.inflate(R.layout.dialog_notification_service_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationServiceWarningBinding bind(@NonNull View rootView) {
    // Any missing child breaks out and is reported by its resource name.
    int id;
    // The order of lookups decides which id is reported. With btnConfirm and btnSettingsService
    // present but crdFakeViewDraw missing, id holds R.id.crdFakeViewDraw when the block breaks, so
    // the two text views after it go unchecked.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSettingsService;
      Button btnSettingsService = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsService == null) {
        break missingId;
      }

      id = R.id.crdFakeViewDraw;
      CardView crdFakeViewDraw = ViewBindings.findChildViewById(rootView, id);
      if (crdFakeViewDraw == null) {
        break missingId;
      }

      id = R.id.tv_message_dlg;
      TextView tvMessageDlg = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDlg == null) {
        break missingId;
      }

      id = R.id.tv_title_service;
      TextView tvTitleService = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleService == null) {
        break missingId;
      }

      return new DialogNotificationServiceWarningBinding((LinearLayout) rootView, btnConfirm,
          btnSettingsService, crdFakeViewDraw, tvMessageDlg, tvTitleService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
