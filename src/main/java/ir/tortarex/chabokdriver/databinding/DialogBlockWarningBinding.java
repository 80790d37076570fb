/*
 * Binds the dialog_block_warning layout: a LinearLayout root with one button, btnDlg, and two
 * TextViews, tvMessageDlg and tvTitleDlg. Both inflate overloads go through bind. bind finds the
 * three children by id and stops before construction if one is absent, so each field of a returned
 * binding refers to a view that was found.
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

@SuppressWarnings("all")
public final class DialogBlockWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDlg;

  @NonNull
  public final TextView tvMessageDlg;

  @NonNull
  public final TextView tvTitleDlg;

  private DialogBlockWarningBinding(@NonNull LinearLayout rootView, @NonNull Button btnDlg,
      @NonNull TextView tvMessageDlg, @NonNull TextView tvTitleDlg) {
    this.rootView = rootView;
    this.btnDlg = btnDlg;
    this.tvMessageDlg = tvMessageDlg;
    this.tvTitleDlg = tvTitleDlg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlockWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a detached root and must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlockWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_block_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlockWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run button first, then message, then title; the first null decides which resource
    // name the error carries.
    missingId: {
      id = R.id.btn_dlg;
      Button btnDlg = ViewBindings.findChildViewById(rootView, id);
      if (btnDlg == null) {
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

      // A root that is not a LinearLayout passes all three lookups and then fails here with
      // ClassCastException.
      return new DialogBlockWarningBinding((LinearLayout) rootView, btnDlg, tvMessageDlg,
          tvTitleDlg);
    }
    // Example: if the layout lacks tv_title_dlg, the first two lookups succeed and id holds
    // R.id.tv_title_dlg, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
