/*
 * Provides typed access to the dialog_silents layout's root and four children. inflate creates the
 * tree and delegates to bind. bind checks two buttons and two text views in sequence and wraps
 * them with the LinearLayout root, or throws naming the first id it could not find.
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

public final class DialogSilentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button silentBtnBack;

  @NonNull
  public final Button silentBtnSettings;

  @NonNull
  public final TextView tvMessageSilent;

  @NonNull
  public final TextView tvTitleSilent;

  /**
   * Private constructor; bind is the only entry point, so each reference it receives is already
   * known to be non-null.
   */
  private DialogSilentsBinding(@NonNull LinearLayout rootView, @NonNull Button silentBtnBack,
      @NonNull Button silentBtnSettings, @NonNull TextView tvMessageSilent,
      @NonNull TextView tvTitleSilent) {
    this.rootView = rootView;
    this.silentBtnBack = silentBtnBack;
    this.silentBtnSettings = silentBtnSettings;
    this.tvMessageSilent = tvMessageSilent;
    this.tvTitleSilent = tvTitleSilent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSilentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSilentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is called with attachToRoot false so that it returns the dialog's own root for bind;
    // the optional parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.dialog_silents, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the root becomes the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSilentsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The first check; if both buttons are absent, the error message names silentBtnBack.
      id = R.id.silentBtnBack;
      Button silentBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (silentBtnBack == null) {
        break missingId;
      }

      id = R.id.silentBtnSettings;
      Button silentBtnSettings = ViewBindings.findChildViewById(rootView, id);
      if (silentBtnSettings == null) {
        break missingId;
      }

      id = R.id.tv_message_silent;
      TextView tvMessageSilent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSilent == null) {
        break missingId;
      }

      // The last lookup; passing it means all four children exist, and the only remaining check is
      // the root cast.
      id = R.id.tv_title_silent;
      TextView tvTitleSilent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSilent == null) {
        break missingId;
      }

      return new DialogSilentsBinding((LinearLayout) rootView, silentBtnBack, silentBtnSettings,
          tvMessageSilent, tvTitleSilent);
    }
    // id still holds the lookup that broke out, and its resource name becomes the message suffix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
