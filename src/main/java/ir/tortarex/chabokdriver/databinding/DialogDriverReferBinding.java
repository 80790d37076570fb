/*
 * Binds the dialog_driver_refer layout, whose root is a CardView, to typed fields for one button,
 * four text views and one image view. This uses the same ids and types as the customer refer
 * binding, but with a different layout resource. Both inflate overloads pass the created tree to
 * bind. bind resolves the six ids in order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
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

public final class DialogDriverReferBinding implements ViewBinding {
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
   * Holds an ImageView because bind looks up R.id.tvReturn into an ImageView variable. A view of
   * another type under this id would throw ClassCastException during binding.
   */
  @NonNull
  public final ImageView tvReturn;

  @NonNull
  public final TextView tvTitleAccountCode;

  private DialogDriverReferBinding(@NonNull CardView rootView, @NonNull Button btnOk,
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
  public static DialogDriverReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater so the root receives layout params from it. Attachment is
   * deferred to addView so the returned root is the inflated view. If attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static DialogDriverReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_driver_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverReferBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Exiting this block on the first null leaves id on the failed lookup. A layout lacking
    // tv_code therefore reports R.id.tv_code, and the four later ids are never checked.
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

      // The root is cast to CardView, which getRoot then returns without a cast. A root of another
      // type throws ClassCastException here.
      return new DialogDriverReferBinding((CardView) rootView, btnOk, tvCode, tvDumb, tvDumb2,
          tvReturn, tvTitleAccountCode);
    }
    // The resource name replaces the bare integer id in the message, so the missing view in
    // dialog_driver_refer can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
