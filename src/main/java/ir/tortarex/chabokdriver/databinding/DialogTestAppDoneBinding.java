/*
 * Wraps the dialog_test_app_done layout, a RelativeLayout root holding one confirm button and two
 * text views. Both inflate overloads build the view tree and pass it to bind, which finds each
 * child once and stores it in a final field. Callers then reach the dialog's views through these
 * fields instead of searching the tree themselves.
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

public final class DialogTestAppDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmTestDone;

  @NonNull
  public final TextView tvMsgTestDone;

  @NonNull
  public final TextView tvTitleTestDone;

  /**
   * Private, so every instance comes from bind, and bind has already checked that all three
   * children are non-null.
   */
  private DialogTestAppDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmTestDone, @NonNull TextView tvMsgTestDone,
      @NonNull TextView tvTitleTestDone) {
    this.rootView = rootView;
    this.btnConfirmTestDone = btnConfirmTestDone;
    this.tvMsgTestDone = tvMsgTestDone;
    this.tvTitleTestDone = tvTitleTestDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestAppDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestAppDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. Adding happens below only on request, and a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_test_app_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestAppDoneBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first miss, so id keeps that view's id when
    // control leaves the block. The return is reached only when all three children are found.
    missingId: {
      id = R.id.btnConfirmTestDone;
      Button btnConfirmTestDone = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmTestDone == null) {
        break missingId;
      }

      id = R.id.tvMsgTestDone;
      TextView tvMsgTestDone = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTestDone == null) {
        break missingId;
      }

      id = R.id.tvTitleTestDone;
      TextView tvTitleTestDone = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTestDone == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      return new DialogTestAppDoneBinding((RelativeLayout) rootView, btnConfirmTestDone,
          tvMsgTestDone, tvTitleTestDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
