/*
 * Wraps the factor_bottom_sheet layout: a LinearLayout root with a number input, three text labels
 * and a CardView with id tv_confirm. inflate builds the tree and bind resolves the five children
 * once. Callers read the typed input and react to the card through the final fields.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class FactorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumberFactor;

  @NonNull
  public final TextView lblFactor;

  @NonNull
  public final TextView numberLbl;

  @NonNull
  public final TextView sheetLbl;

  /**
   * The element with id tv_confirm must be a CardView or a subclass, otherwise bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final CardView tvConfirm;

  /**
   * Private; bind constructs instances only after all five lookups succeed.
   */
  private FactorBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNumberFactor, @NonNull TextView lblFactor, @NonNull TextView numberLbl,
      @NonNull TextView sheetLbl, @NonNull CardView tvConfirm) {
    this.rootView = rootView;
    this.etNumberFactor = etNumberFactor;
    this.lblFactor = lblFactor;
    this.numberLbl = numberLbl;
    this.sheetLbl = sheetLbl;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FactorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so the caller decides where getRoot goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only. Attaching happens in the next step when
    // requested, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.factor_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactorBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The search order is et_number_factor, lbl_factor, number_lbl, sheet_lbl, tv_confirm. With
    // number_lbl and tv_confirm both missing, only number_lbl is reported, because the search
    // stops at the first gap.
    missingId: {
      id = R.id.et_number_factor;
      EditText etNumberFactor = ViewBindings.findChildViewById(rootView, id);
      if (etNumberFactor == null) {
        break missingId;
      }

      id = R.id.lbl_factor;
      TextView lblFactor = ViewBindings.findChildViewById(rootView, id);
      if (lblFactor == null) {
        break missingId;
      }

      id = R.id.number_lbl;
      TextView numberLbl = ViewBindings.findChildViewById(rootView, id);
      if (numberLbl == null) {
        break missingId;
      }

      id = R.id.sheet_lbl;
      TextView sheetLbl = ViewBindings.findChildViewById(rootView, id);
      if (sheetLbl == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      CardView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The LinearLayout cast comes after every lookup, so a wrong root type that still contains
      // all five children fails here.
      return new FactorBottomSheetBinding((LinearLayout) rootView, etNumberFactor, lblFactor,
          numberLbl, sheetLbl, tvConfirm);
    }
    // Resolves the int id to its package:id/entry name for the exception text. An id unknown to
    // the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
