/*
 * Connects the dialog_sign layout to typed references, including a SignaturePad from the gcacace
 * signature pad library. inflate produces the view tree and calls bind. bind finds seven required
 * children in a fixed order and returns them with the LinearLayout root, or throws an exception
 * naming the first id that is absent. The instance only holds references; any drawing or text
 * state lives in the views themselves.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gcacace.signaturepad.views.SignaturePad;

import ir.tortarex.chabokdriver.R;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etSign;

  @NonNull
  public final ImageView ivClearSign;

  /**
   * A library view type; the layout's signature_pad element must be this class or a subclass, or
   * the lookup assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final TextView tvDumbSign;

  @NonNull
  public final TextView tvTitleSign;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull EditText etSign, @NonNull ImageView ivClearSign,
      @NonNull SignaturePad signaturePad, @NonNull TextView tvDumbSign,
      @NonNull TextView tvTitleSign) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.etSign = etSign;
    this.ivClearSign = ivClearSign;
    this.signaturePad = signaturePad;
    this.tvDumbSign = tvDumbSign;
    this.tvTitleSign = tvTitleSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it directly; when attachToParent is
    // true, the next lines add it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for error reporting: with btn_back and signature_pad both missing, the
      // message names btn_back because the first failed check breaks out.
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_sign;
      EditText etSign = ViewBindings.findChildViewById(rootView, id);
      if (etSign == null) {
        break missingId;
      }

      id = R.id.iv_clear_sign;
      ImageView ivClearSign = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSign == null) {
        break missingId;
      }

      id = R.id.signature_pad;
      // findChildViewById is generic, so its result is cast to SignaturePad here; a wrong element
      // type throws before the null check is reached.
      SignaturePad signaturePad = ViewBindings.findChildViewById(rootView, id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tv_dumb_sign;
      TextView tvDumbSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbSign == null) {
        break missingId;
      }

      id = R.id.tv_title_sign;
      TextView tvTitleSign = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSign == null) {
        break missingId;
      }

      // Builds the holder only after all seven checks pass; a root other than a LinearLayout fails
      // at this cast.
      return new DialogSignBinding((LinearLayout) rootView, btnBack, btnConfirm, etSign, ivClearSign,
          signaturePad, tvDumbSign, tvTitleSign);
    }
    // getResourceName yields text such as package:id/tv_title_sign for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
