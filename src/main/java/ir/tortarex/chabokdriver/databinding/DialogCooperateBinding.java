/*
 * Binds the dialog_cooperate layout, whose root is a RelativeLayout, to typed fields for three
 * buttons and a title text view. The inflate overloads create the view tree and delegate to bind.
 * bind finds each child by id in declaration order and builds the binding only if all four exist.
 * Otherwise the first absent id is turned into its resource name and thrown in a
 * NullPointerException. getRoot returns the root as a RelativeLayout, so callers can use its
 * layout-specific API directly.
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

public final class DialogCooperateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnInside;

  @NonNull
  public final Button btnOutSide;

  @NonNull
  public final TextView dialogTitle;

  private DialogCooperateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnInside, @NonNull Button btnOutSide, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnInside = btnInside;
    this.btnOutSide = btnOutSide;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and gets no layout params from a container.
   */
  @NonNull
  public static DialogCooperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent lets the inflater build matching layout params, while the fixed false
   * attach flag keeps the inflated root as the return value. addView then attaches it, so parent
   * must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogCooperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cooperate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCooperateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Each null check leaves the block with id naming the view just searched. If btnConfirm and
    // btnInside exist but btnOutSide does not, the message reports R.id.btnOutSide and dialogTitle
    // is never searched.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnInside;
      Button btnInside = ViewBindings.findChildViewById(rootView, id);
      if (btnInside == null) {
        break missingId;
      }

      id = R.id.btnOutSide;
      Button btnOutSide = ViewBindings.findChildViewById(rootView, id);
      if (btnOutSide == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a layout with another root type throws
      // ClassCastException instead of the missing-view message.
      return new DialogCooperateBinding((RelativeLayout) rootView, btnConfirm, btnInside, btnOutSide,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
