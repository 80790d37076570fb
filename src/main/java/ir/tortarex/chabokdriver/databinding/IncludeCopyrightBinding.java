/*
 * Binds the include_copyright layout, a ConstraintLayout with two images and two text views, to
 * typed fields. inflate builds the tree and calls bind. bind resolves the four ids in order and
 * builds the object only once all are present; otherwise it throws, naming the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class IncludeCopyrightBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, and getRoot returns that
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCopyRightOSM;

  @NonNull
  public final ImageView ivCopyRightShipnow;

  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final TextView tvCopyRight2;

  /**
   * Only bind calls this, after all four lookups succeed, so no field is null.
   */
  private IncludeCopyrightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCopyRightOSM, @NonNull ImageView ivCopyRightShipnow,
      @NonNull TextView tvCopyRight, @NonNull TextView tvCopyRight2) {
    this.rootView = rootView;
    this.ivCopyRightOSM = ivCopyRightOSM;
    this.ivCopyRightShipnow = ivCopyRightShipnow;
    this.tvCopyRight = tvCopyRight;
    this.tvCopyRight2 = tvCopyRight2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCopyrightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // Breaking out skips the return and reaches the throw with id set to the lookup that failed.
    // For example, if tvCopyRight is absent, id equals R.id.tvCopyRight and tvCopyRight2 is never
    // checked.
    missingId: {
      id = R.id.ivCopyRightOSM;
      ImageView ivCopyRightOSM = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRightOSM == null) {
        break missingId;
      }

      id = R.id.ivCopyRightShipnow;
      ImageView ivCopyRightShipnow = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyRightShipnow == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      id = R.id.tvCopyRight2;
      TextView tvCopyRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight2 == null) {
        break missingId;
      }

      return new IncludeCopyrightBinding((ConstraintLayout) rootView, ivCopyRightOSM,
          ivCopyRightShipnow, tvCopyRight, tvCopyRight2);
    }
    // Turns the numeric id into its resource name so the exception message can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
