/*
 * Holds typed references to the views of the fragment_sendreqcode layout: a button, a
 * TextInputEditText, five EditText fields, a progress bar and five text views. inflate builds the
 * tree from the layout and passes it to bind. bind resolves every id in turn and hands the views
 * to the private constructor only after all are found. bind can also be used on a tree inflated
 * elsewhere, and the instance keeps no state beyond these final references.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ir.tortarex.chabokdriver.R;

public final class FragmentSendreqcodeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the incoming view to LinearLayout, so getRoot returns the same
   * view that was bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextInputEditText etCode;

  /**
   * The five EditText fields are bound from ids et_num1 through et_num5 in that order. The field
   * names drop the underscore, but the ids keep it.
   */
  @NonNull
  public final EditText etNum1;

  @NonNull
  public final EditText etNum2;

  @NonNull
  public final EditText etNum3;

  @NonNull
  public final EditText etNum4;

  @NonNull
  public final EditText etNum5;

  @NonNull
  public final ProgressBar pbSendReqCode;

  @NonNull
  public final TextView tvRepere;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvdumb;

  @NonNull
  public final TextView tvresend;

  /**
   * Called only from bind after all thirteen lookups have succeeded, so every public field is
   * non-null.
   */
  private FragmentSendreqcodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextInputEditText etCode, @NonNull EditText etNum1, @NonNull EditText etNum2,
      @NonNull EditText etNum3, @NonNull EditText etNum4, @NonNull EditText etNum5,
      @NonNull ProgressBar pbSendReqCode, @NonNull TextView tvRepere, @NonNull TextView tvTerm,
      @NonNull TextView tvTimer, @NonNull TextView tvdumb, @NonNull TextView tvresend) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etCode = etCode;
    this.etNum1 = etNum1;
    this.etNum2 = etNum2;
    this.etNum3 = etNum3;
    this.etNum4 = etNum4;
    this.etNum5 = etNum5;
    this.pbSendReqCode = pbSendReqCode;
    this.tvRepere = tvRepere;
    this.tvTerm = tvTerm;
    this.tvTimer = tvTimer;
    this.tvdumb = tvdumb;
    this.tvresend = tvresend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendreqcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendreqcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout parameters for that parent
    // without attaching it, so root is the inflated view itself.
    View root = inflater.inflate(R.layout.fragment_sendreqcode, parent, false);
    // Because attachment happens by hand, a null parent with attachToParent set to true fails
    // inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendreqcodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Success returns from inside this block, so the throw after it runs only when a lookup breaks
    // out. If etNum3 is absent, id equals R.id.et_num3, and et_num4 onward are never checked.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.etCode;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_num1;
      EditText etNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etNum1 == null) {
        break missingId;
      }

      id = R.id.et_num2;
      EditText etNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etNum2 == null) {
        break missingId;
      }

      id = R.id.et_num3;
      EditText etNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etNum3 == null) {
        break missingId;
      }

      id = R.id.et_num4;
      EditText etNum4 = ViewBindings.findChildViewById(rootView, id);
      if (etNum4 == null) {
        break missingId;
      }

      id = R.id.et_num5;
      EditText etNum5 = ViewBindings.findChildViewById(rootView, id);
      if (etNum5 == null) {
        break missingId;
      }

      id = R.id.pb_sendReqCode;
      ProgressBar pbSendReqCode = ViewBindings.findChildViewById(rootView, id);
      if (pbSendReqCode == null) {
        break missingId;
      }

      id = R.id.tvRepere;
      TextView tvRepere = ViewBindings.findChildViewById(rootView, id);
      if (tvRepere == null) {
        break missingId;
      }

      id = R.id.tvTerm;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvdumb;
      TextView tvdumb = ViewBindings.findChildViewById(rootView, id);
      if (tvdumb == null) {
        break missingId;
      }

      id = R.id.tvresend;
      TextView tvresend = ViewBindings.findChildViewById(rootView, id);
      if (tvresend == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FragmentSendreqcodeBinding((LinearLayout) rootView, btnOk, etCode, etNum1, etNum2,
          etNum3, etNum4, etNum5, pbSendReqCode, tvRepere, tvTerm, tvTimer, tvdumb, tvresend);
    }
    // Resolves the failed id to its resource name, so the exception message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
