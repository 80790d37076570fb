/*
 * Binds the dialog_similar_app layout to typed fields. Inflation goes through inflate to bind,
 * which requires two buttons, an ImageView and three text views to be present under the root. On
 * success it returns a holder with the LinearLayout root; otherwise it throws with the name of the
 * first id it could not find. Field values are fixed at construction, and the holder exposes the
 * root through getRoot().
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogSimilarAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnUninstall;

  /**
   * Typed as ImageView, so the layout's ivAppImage may be any ImageView subclass; other view types
   * throw ClassCastException during bind.
   */
  @NonNull
  public final ImageView ivAppImage;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvDumbMessage;

  @NonNull
  public final TextView tvDumbTitle;

  private DialogSimilarAppBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnUninstall, @NonNull ImageView ivAppImage, @NonNull TextView tvAppName,
      @NonNull TextView tvDumbMessage, @NonNull TextView tvDumbTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnUninstall = btnUninstall;
    this.ivAppImage = ivAppImage;
    this.tvAppName = tvAppName;
    this.tvDumbMessage = tvDumbMessage;
    this.tvDumbTitle = tvDumbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimilarAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing supplies layout params for the inflated root, and the root is
    // left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimilarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the dialog's root rather than the parent;
    // attaching is handled separately just below.
    View root = inflater.inflate(R.layout.dialog_similar_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimilarAppBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Order of checks fixes which id is reported: with btnConfirm and tvAppName both absent, the
      // message names btnConfirm.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnUninstall;
      Button btnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (btnUninstall == null) {
        break missingId;
      }

      id = R.id.ivAppImage;
      ImageView ivAppImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAppImage == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvDumbMessage;
      TextView tvDumbMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbMessage == null) {
        break missingId;
      }

      // Passing this final check means all six children exist, and control reaches the constructor
      // call below.
      id = R.id.tvDumbTitle;
      TextView tvDumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root is another type fails here even though
      // every child was found.
      return new DialogSimilarAppBinding((LinearLayout) rootView, btnConfirm, btnUninstall, ivAppImage,
          tvAppName, tvDumbMessage, tvDumbTitle);
    }
    // Formats the failed id as its package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
