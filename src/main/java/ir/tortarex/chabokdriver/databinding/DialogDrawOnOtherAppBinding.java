/*
 * Binds the dialog_draw_on_other_app layout, whose root is a LinearLayout, to typed fields for a
 * confirm button, a CardView and two text views. The inflate overloads build the tree and delegate
 * to bind. bind checks the four children one after another by id. It either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not find.
 * Because the fields are final and set once in the private constructor, a binding never changes
 * which views it refers to.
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

public final class DialogDrawOnOtherAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * This CardView is a child found by id inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final CardView crdFakeViewDraw;

  @NonNull
  public final TextView tvMessageDlg;

  @NonNull
  public final TextView tvTitleDlg;

  private DialogDrawOnOtherAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CardView crdFakeViewDraw, @NonNull TextView tvMessageDlg,
      @NonNull TextView tvTitleDlg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.crdFakeViewDraw = crdFakeViewDraw;
    this.tvMessageDlg = tvMessageDlg;
    this.tvTitleDlg = tvTitleDlg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDrawOnOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params are taken from the parent while the attach flag passed to the inflater stays
   * false, so the result is the inflated root. addView attaches it when requested, which needs a
   * non-null parent.
   */
  @NonNull
  public static DialogDrawOnOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_draw_on_other_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDrawOnOtherAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A null result from any lookup jumps to the error code with id unchanged. For example, a
    // missing tv_message_dlg after btnConfirm and crdFakeViewDraw are found gives an error naming
    // R.id.tv_message_dlg.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.tv_title_dlg;
      TextView tvTitleDlg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDlg == null) {
        break missingId;
      }

      // All four children were found, but the cast still requires a LinearLayout root and throws
      // ClassCastException otherwise.
      return new DialogDrawOnOtherAppBinding((LinearLayout) rootView, btnConfirm, crdFakeViewDraw,
          tvMessageDlg, tvTitleDlg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
