/*
 * Connects the dialog_return layout to typed view references. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up six required children by id, then either
 * wraps them with the root in an immutable holder or throws an exception that names the first id
 * it could not find. Callers show getRoot() and use the public final fields, which never change
 * after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackReturn;

  @NonNull
  public final Button btnConfirmReturn;

  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView recyclerViewReturn;

  @NonNull
  public final TextView tvDetailsReturn;

  @NonNull
  public final TextView tvTitleReturn;

  /**
   * Private, so every instance comes from bind, and only after each child lookup has returned
   * non-null.
   */
  private DialogReturnBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackReturn,
      @NonNull Button btnConfirmReturn, @NonNull View divider3,
      @NonNull RecyclerView recyclerViewReturn, @NonNull TextView tvDetailsReturn,
      @NonNull TextView tvTitleReturn) {
    this.rootView = rootView;
    this.btnBackReturn = btnBackReturn;
    this.btnConfirmReturn = btnConfirmReturn;
    this.divider3 = divider3;
    this.recyclerViewReturn = recyclerViewReturn;
    this.tvDetailsReturn = tvDetailsReturn;
    this.tvTitleReturn = tvTitleReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching keeps inflate returning the layout's own root instead of
    // the parent, and bind needs that root; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_return, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; the root is appended as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the error names the first
      // one; with btn_back_return and divider3 both missing, the message reports btn_back_return.
      id = R.id.btn_back_return;
      Button btnBackReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnBackReturn == null) {
        break missingId;
      }

      id = R.id.btn_confirm_return;
      Button btnConfirmReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReturn == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.recyclerView_return;
      RecyclerView recyclerViewReturn = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReturn == null) {
        break missingId;
      }

      id = R.id.tv_details_return;
      TextView tvDetailsReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsReturn == null) {
        break missingId;
      }

      id = R.id.tv_title_return;
      TextView tvTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReturn == null) {
        break missingId;
      }

      // The cast requires dialog_return's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new DialogReturnBinding((LinearLayout) rootView, btnBackReturn, btnConfirmReturn,
          divider3, recyclerViewReturn, tvDetailsReturn, tvTitleReturn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
