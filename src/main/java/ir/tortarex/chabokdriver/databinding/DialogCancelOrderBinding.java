/*
 * Binds the children of the dialog_cancel_order layout, whose root is a LinearLayout, to typed
 * final fields so callers can reach them without their own lookups. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id and constructs the
 * binding only when all five are found. A child that is absent stops binding with an exception
 * naming its resource id, so removing or renaming one of these ids in the layout fails at bind
 * time rather than when the field is first used.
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

public final class DialogCancelOrderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete LinearLayout type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView onCancel;

  @NonNull
  public final TextView titleText;

  private DialogCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull TextView messageText, @NonNull ImageView onCancel,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.messageText = messageText;
    this.onCancel = onCancel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached to anything and its layout params come
   * only from the inflater.
   */
  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater but attach is always false, so layout params are built
   * from the parent while the returned root stays the inflated view itself. Attaching is then done
   * by addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static DialogCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this block with id still holding that lookup's id. For
    // example, if btnCancel is found but btnConfirm is not, the exception below names
    // R.id.btnConfirm.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.onCancel;
      ImageView onCancel = ViewBindings.findChildViewById(rootView, id);
      if (onCancel == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Another root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogCancelOrderBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          messageText, onCancel, titleText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
