/*
 * Gives typed access to the dialog_account_code layout: a CardView root holding the btnOk button
 * and four TextViews, tvCode, tvDumb, tvDumb2 and tvTitleAccountCode. inflate creates the view
 * hierarchy and passes its root to bind. bind resolves the five children by id in declaration
 * order and then builds the binding with the root cast to CardView. The private constructor only
 * stores references, so each field a caller sees refers to a view that bind found.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

@SuppressWarnings("all")
public final class DialogAccountCodeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDumb;

  @NonNull
  public final TextView tvDumb2;

  @NonNull
  public final TextView tvTitleAccountCode;

  /**
   * Parameter order mirrors field order. bind passes arguments by position, so reordering either
   * side would swap the four same-typed TextView fields without a compile error.
   */
  private DialogAccountCodeBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView tvCode, @NonNull TextView tvDumb, @NonNull TextView tvDumb2,
      @NonNull TextView tvTitleAccountCode) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvCode = tvCode;
    this.tvDumb = tvDumb;
    this.tvDumb2 = tvDumb2;
    this.tvTitleAccountCode = tvTitleAccountCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when attachToParent is true, so the root returned here is the
    // layout's CardView and not the parent the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_account_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Example: a layout with btn_ok and tv_code but no tv_dumb breaks here with id set to
      // R.id.tv_dumb, and the later lookups for tv_dumb2 and tv_title_account_code never run.
      id = R.id.tv_dumb;
      TextView tvDumb = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb == null) {
        break missingId;
      }

      id = R.id.tv_dumb2;
      TextView tvDumb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDumb2 == null) {
        break missingId;
      }

      id = R.id.tv_title_account_code;
      TextView tvTitleAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccountCode == null) {
        break missingId;
      }

      // The CardView cast comes last, after all five lookups, so a wrong root type is reported
      // only when every child id was found.
      return new DialogAccountCodeBinding((CardView) rootView, btnOk, tvCode, tvDumb, tvDumb2,
          tvTitleAccountCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
