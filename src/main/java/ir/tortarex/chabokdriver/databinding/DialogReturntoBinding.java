/*
 * Gives typed access to the dialog_returnto layout. inflate creates the views and hands the root
 * to bind. bind checks four required children in turn and returns a holder with the LinearLayout
 * root and those children, or throws if one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogReturntoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirmReturnTo;

  @NonNull
  public final TextView tvReturnPointAddress;

  @NonNull
  public final TextView tvReturnPointName;

  @NonNull
  public final TextView tvTitleAccountCode;

  private DialogReturntoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirmReturnTo, @NonNull TextView tvReturnPointAddress,
      @NonNull TextView tvReturnPointName, @NonNull TextView tvTitleAccountCode) {
    this.rootView = rootView;
    this.btnConfirmReturnTo = btnConfirmReturnTo;
    this.tvReturnPointAddress = tvReturnPointAddress;
    this.tvReturnPointName = tvReturnPointName;
    this.tvTitleAccountCode = tvTitleAccountCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReturntoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that inflate returns the inflated root itself rather than the
    // parent; attaching happens on the next lines, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.dialog_returnto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturntoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if this button and any later view are both absent, the exception names
      // btnConfirmReturnTo.
      id = R.id.btnConfirmReturnTo;
      Button btnConfirmReturnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReturnTo == null) {
        break missingId;
      }

      id = R.id.tvReturnPointAddress;
      TextView tvReturnPointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPointAddress == null) {
        break missingId;
      }

      id = R.id.tvReturnPointName;
      TextView tvReturnPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnPointName == null) {
        break missingId;
      }

      // Unlike the three camel-case ids above, this id is snake case; tv_title_account_code must
      // exist under exactly that name or binding fails here.
      id = R.id.tv_title_account_code;
      TextView tvTitleAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAccountCode == null) {
        break missingId;
      }

      return new DialogReturntoBinding((LinearLayout) rootView, btnConfirmReturnTo,
          tvReturnPointAddress, tvReturnPointName, tvTitleAccountCode);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName turns
    // it into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
