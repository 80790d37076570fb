/*
 * Wraps the dialog_update layout: a LinearLayout root with three buttons, an AppCompatSeekBar
 * named progressView, and title and message text views. inflate creates the tree and hands it to
 * bind. bind searches the six children once and either returns a binding whose fields are all
 * non-null or throws naming the first absent id.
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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn2Dlg;

  @NonNull
  public final Button btnDownloadIn;

  @NonNull
  public final Button btnDownloadOut;

  /**
   * The field's type is fixed, so the element with id progressView must be an AppCompatSeekBar or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar progressView;

  @NonNull
  public final TextView tvMessageDlg;

  @NonNull
  public final TextView tvTitleDlg;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btn2Dlg,
      @NonNull Button btnDownloadIn, @NonNull Button btnDownloadOut,
      @NonNull AppCompatSeekBar progressView, @NonNull TextView tvMessageDlg,
      @NonNull TextView tvTitleDlg) {
    this.rootView = rootView;
    this.btn2Dlg = btn2Dlg;
    this.btnDownloadIn = btnDownloadIn;
    this.btnDownloadOut = btnDownloadOut;
    this.progressView = progressView;
    this.tvMessageDlg = tvMessageDlg;
    this.tvTitleDlg = tvTitleDlg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller has to place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. The view is added to it in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The six lookups run in the order btn2_dlg, btn_download_in, btn_download_out, progressView,
    // tv_message_dlg, tv_title_dlg. If btn_download_out is absent, id ends as
    // R.id.btn_download_out and the last three are never searched.
    missingId: {
      id = R.id.btn2_dlg;
      Button btn2Dlg = ViewBindings.findChildViewById(rootView, id);
      if (btn2Dlg == null) {
        break missingId;
      }

      id = R.id.btn_download_in;
      Button btnDownloadIn = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadIn == null) {
        break missingId;
      }

      id = R.id.btn_download_out;
      Button btnDownloadOut = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadOut == null) {
        break missingId;
      }

      id = R.id.progressView;
      AppCompatSeekBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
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

      return new DialogUpdateBinding((LinearLayout) rootView, btn2Dlg, btnDownloadIn,
          btnDownloadOut, progressView, tvMessageDlg, tvTitleDlg);
    }
    // getResourceName turns the int id into its package:id/entry form, so the message names the
    // absent child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
