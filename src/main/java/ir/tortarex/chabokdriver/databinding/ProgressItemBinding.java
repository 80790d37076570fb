/*
 * Binds the progress_item layout, whose LinearLayout root holds a HalfCircularProgressBar and a
 * TextView. inflate builds the tree, adds it to a parent if asked, and hands its root to bind.
 * bind finds both children by id, checking progressBar first, and wraps them with the root. When a
 * child is absent it throws NullPointerException naming the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;
import ir.tortarex.chabokdriver.view.marketing.HalfCircularProgressBar;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a HalfCircularProgressBar. A view of another class under this id makes the typed
   * lookup in bind throw ClassCastException.
   */
  @NonNull
  public final HalfCircularProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private ProgressItemBinding(@NonNull LinearLayout rootView,
      @NonNull HalfCircularProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives no parent layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts to LinearLayout.
    // parent only lends layout params, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.progress_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progressBar;
      HalfCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type shows up as
      // ClassCastException only when both children are present.
      return new ProgressItemBinding((LinearLayout) rootView, progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
