/*
 * Binds the dialog_factor layout, whose root is a LinearLayout, to typed fields for one EditText
 * and six TextViews. Callers use either inflate overload, which inflates the tree and hands it to
 * bind, or call bind on a view they already have. bind checks the seven ids in a fixed sequence
 * and constructs the binding only if all are present. On the first absent id it throws a
 * NullPointerException carrying that id's resource name. All fields are final and set once by the
 * private constructor, so the binding keeps the same view references for its whole life.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogFactorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable field in this binding. Any text the user enters is read from this view,
   * since the other six children are plain TextViews.
   */
  @NonNull
  public final EditText etNumberFactor;

  /**
   * Found as a TextView, so whatever click handling it needs is set on a TextView, not a Button.
   */
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvDumbDet;

  @NonNull
  public final TextView tvDumbFactor;

  @NonNull
  public final TextView tvDumbTitle;

  @NonNull
  public final TextView tvNumberFactor;

  private DialogFactorBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumberFactor,
      @NonNull TextView tvConfirm, @NonNull TextView tvDismiss, @NonNull TextView tvDumbDet,
      @NonNull TextView tvDumbFactor, @NonNull TextView tvDumbTitle,
      @NonNull TextView tvNumberFactor) {
    this.rootView = rootView;
    this.etNumberFactor = etNumberFactor;
    this.tvConfirm = tvConfirm;
    this.tvDismiss = tvDismiss;
    this.tvDumbDet = tvDumbDet;
    this.tvDumbFactor = tvDumbFactor;
    this.tvDumbTitle = tvDumbTitle;
    this.tvNumberFactor = tvNumberFactor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root has no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static DialogFactorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attaching is left to addView so that
   * bind receives the inflated root. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static DialogFactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_factor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFactorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The seven lookups run in the order written, and the first null breaks out with id still set.
    // For example, if et_number_factor, tv_confirm and tv_dismiss are found but tv_dumb_det is
    // not, the error names R.id.tv_dumb_det and the last three ids are not searched.
    missingId: {
      id = R.id.et_number_factor;
      EditText etNumberFactor = ViewBindings.findChildViewById(rootView, id);
      if (etNumberFactor == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_dumb_det;
      TextView tvDumbDet = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbDet == null) {
        break missingId;
      }

      id = R.id.tv_dumb_factor;
      TextView tvDumbFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbFactor == null) {
        break missingId;
      }

      id = R.id.tv_dumb_title;
      TextView tvDumbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDumbTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_factor;
      TextView tvNumberFactor = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFactor == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root, and a different root type throws
      // ClassCastException after every child was found.
      return new DialogFactorBinding((LinearLayout) rootView, etNumberFactor, tvConfirm, tvDismiss,
          tvDumbDet, tvDumbFactor, tvDumbTitle, tvNumberFactor);
    }
    // getResourceName converts the failing id into its resource name, so the NullPointerException
    // shows which of the seven views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
