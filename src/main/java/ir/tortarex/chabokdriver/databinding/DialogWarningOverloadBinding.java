/*
 * Wraps the dialog_warning_overload layout: a RelativeLayout root with cancel and confirm buttons
 * and title and warning text views. inflate produces the tree and delegates to bind, which
 * resolves all four children in a fixed order. It returns a fully populated binding or throws for
 * the first child it cannot find.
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

public final class DialogWarningOverloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancelOverload;

  @NonNull
  public final Button btnConfirmOverload;

  @NonNull
  public final TextView tvTitleOverload;

  @NonNull
  public final TextView tvWarningOverload;

  /**
   * Only reachable through bind, so no field is ever null on a constructed instance.
   */
  private DialogWarningOverloadBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancelOverload, @NonNull Button btnConfirmOverload,
      @NonNull TextView tvTitleOverload, @NonNull TextView tvWarningOverload) {
    this.rootView = rootView;
    this.btnCancelOverload = btnCancelOverload;
    this.btnConfirmOverload = btnConfirmOverload;
    this.tvTitleOverload = tvTitleOverload;
    this.tvWarningOverload = tvWarningOverload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningOverloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningOverloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, using parent only for layout parameters. It is attached
    // afterwards if attachToParent asks for it, and a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.dialog_warning_overload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningOverloadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Cancel is searched before confirm, then the title, then the warning. If both buttons are
    // missing, the error reports btn_cancel_overload, because the search stops there.
    missingId: {
      id = R.id.btn_cancel_overload;
      Button btnCancelOverload = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOverload == null) {
        break missingId;
      }

      id = R.id.btn_confirm_overload;
      Button btnConfirmOverload = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOverload == null) {
        break missingId;
      }

      id = R.id.tv_title_overload;
      TextView tvTitleOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOverload == null) {
        break missingId;
      }

      id = R.id.tv_warning_overload;
      TextView tvWarningOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningOverload == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A non-RelativeLayout root with every
      // child present throws ClassCastException here rather than the missing-view error.
      return new DialogWarningOverloadBinding((RelativeLayout) rootView, btnCancelOverload,
          btnConfirmOverload, tvTitleOverload, tvWarningOverload);
    }
    // getResourceName throws Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
