/*
 * Binds the dialog_chat layout, whose root is a LinearLayout, to typed fields for a card, the root
 * layout itself and two text views. The inflate overloads create the tree and pass it to bind.
 * bind looks up the card and the two text views by id, and an absent one ends in an exception that
 * names the id. The root is not looked up at all: it fills both the private root field and
 * lnrChatDialog.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView crdChatDialog;

  /**
   * This is the same object that getRoot returns, because bind assigns the root view to it rather
   * than searching for a child.
   */
  @NonNull
  public final LinearLayout lnrChatDialog;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogChatBinding(@NonNull LinearLayout rootView, @NonNull CardView crdChatDialog,
      @NonNull LinearLayout lnrChatDialog, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.crdChatDialog = crdChatDialog;
    this.lnrChatDialog = lnrChatDialog;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from the parent, but attaching is left to addView, so the returned root is
   * always the inflated view. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // A failed lookup exits here with id set to the view that was missing, so only the first
    // absent view in lookup order is reported.
    missingId: {
      id = R.id.crd_chat_dialog;
      CardView crdChatDialog = ViewBindings.findChildViewById(rootView, id);
      if (crdChatDialog == null) {
        break missingId;
      }

      // The child lookups do not cover the root itself, so this id is taken from the root by a
      // cast. This cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout lnrChatDialog = (LinearLayout) rootView;

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChatBinding((LinearLayout) rootView, crdChatDialog, lnrChatDialog, tvMsg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
