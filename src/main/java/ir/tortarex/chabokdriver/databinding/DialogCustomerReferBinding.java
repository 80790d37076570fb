/*
 * Binds the dialog_customer_refer layout, whose root is a CardView, to typed fields for a button,
 * four text views and an image view. Both inflate overloads inflate the tree and pass it to bind.
 * bind resolves six children by id in a fixed order and constructs the binding only when all are
 * present. If a child is absent, the first one missing in that order is reported by resource name
 * in a NullPointerException. Each field's type is whatever bind assigns it, so the field tvReturn
 * holds an ImageView.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogCustomerReferBinding implements ViewBinding {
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

  /**
   * Typed as ImageView because bind stores the R.id.tvReturn view in an ImageView variable. A
   * different widget type with that id would fail with a ClassCastException during bind.
   */
  @NonNull
  public final ImageView tvReturn;

  @NonNull
  public final TextView tvTitleAccountCode;

  private DialogCustomerReferBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView tvCode, @NonNull TextView tvDumb, @NonNull TextView tvDumb2,
      @NonNull ImageView tvReturn, @NonNull TextView tvTitleAccountCode) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvCode = tvCode;
    this.tvDumb = tvDumb;
    this.tvDumb2 = tvDumb2;
    this.tvReturn = tvReturn;
    this.tvTitleAccountCode = tvTitleAccountCode;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater takes the parent only for layout params. Attachment happens afterward through
   * addView so that bind receives the inflated root, not the parent. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static DialogCustomerReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customer_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerReferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Lookups stop at the first null. If both tv_dumb and tv_dumb2 are missing, only R.id.tv_dumb
    // appears in the error, because id is not advanced past it.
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

      id = R.id.tvReturn;
      ImageView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_title_account_code;
      TextView tvTitleAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccountCode == null) {
        break missingId;
      }

      // Casting to CardView requires the layout's root to be a CardView, and getRoot exposes it
      // with that type.
      return new DialogCustomerReferBinding((CardView) rootView, btnOk, tvCode, tvDumb, tvDumb2,
          tvReturn, tvTitleAccountCode);
    }
    // The numeric id becomes a readable resource name, so the error points to the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
