/*
 * Gives typed access to the dialog_simple layout, whose root is a RelativeLayout rather than a
 * LinearLayout. inflate builds the views and passes the root to bind. bind requires a button, a
 * cancel image and two text views, then returns them with the root or throws naming the first id
 * it could not find.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogSimpleBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot() returns RelativeLayout and callers can use its API without
   * casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDlg;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvMessageDlg;

  @NonNull
  public final TextView tvTitleDlg;

  private DialogSimpleBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDlg,
      @NonNull ImageView ivCancel, @NonNull TextView tvMessageDlg, @NonNull TextView tvTitleDlg) {
    this.rootView = rootView;
    this.btnDlg = btnDlg;
    this.ivCancel = ivCancel;
    this.tvMessageDlg = tvMessageDlg;
    this.tvTitleDlg = tvTitleDlg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root that bind expects; the
    // caller's flag controls attachment on the next lines.
    View root = inflater.inflate(R.layout.dialog_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // With btn_dlg and tv_title_dlg both missing, the error names btn_dlg, because the first
      // failing check breaks out of the block.
      id = R.id.btn_dlg;
      Button btnDlg = ViewBindings.findChildViewById(rootView, id);
      if (btnDlg == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_message_dlg;
      TextView tvMessageDlg = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDlg == null) {
        break missingId;
      }

      id = R.id.tv_title_dlg;
      TextView tvTitleDlg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDlg == null) {
        break missingId;
      }

      // This cast requires dialog_simple's root element to be a RelativeLayout; a LinearLayout
      // root here would throw ClassCastException.
      return new DialogSimpleBinding((RelativeLayout) rootView, btnDlg, ivCancel, tvMessageDlg,
          tvTitleDlg);
    }
    // Runs only after a break; id names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
