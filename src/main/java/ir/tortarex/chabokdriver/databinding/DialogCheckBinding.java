/*
 * Binds the dialog_check layout, whose root is a LinearLayout, to typed fields for a close image,
 * a RecyclerView and a title text view. Either inflate overload inflates the tree and passes it to
 * bind. bind resolves the three children by id in a fixed order. The binding is returned only when
 * every child is present; otherwise an exception names the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseCheckDialog;

  /**
   * The list view is only referenced here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvCheck;

  @NonNull
  public final TextView tvTitle;

  private DialogCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseCheckDialog, @NonNull RecyclerView rvCheck,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseCheckDialog = ivCloseCheckDialog;
    this.rvCheck = rvCheck;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and attaching is done afterward with
   * addView, so the returned root is the inflated view. attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static DialogCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Breaking out of this block keeps id on the lookup that failed. For instance, a layout with
    // ivCloseCheckDialog and rvCheck but no tv_title reports R.id.tv_title.
    missingId: {
      id = R.id.ivCloseCheckDialog;
      ImageView ivCloseCheckDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseCheckDialog == null) {
        break missingId;
      }

      id = R.id.rvCheck;
      RecyclerView rvCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvCheck == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // children were found.
      return new DialogCheckBinding((LinearLayout) rootView, ivCloseCheckDialog, rvCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
