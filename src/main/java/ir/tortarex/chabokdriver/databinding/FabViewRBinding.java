/*
 * Binds the fab_view_r layout by inflating it directly into a caller-supplied parent and then
 * treating that parent as the root. getRoot therefore returns the caller's container, not a view
 * from the layout. There is no parent-less inflate, because a container is required.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

import java.util.Objects;

public final class FabViewRBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton fab;

  @NonNull
  public final FrameLayout fabExpand;

  /**
   * rootView is kept as a plain View because it is whatever container the caller passed.
   */
  private FabViewRBinding(@NonNull View rootView, @NonNull ImageButton fab,
      @NonNull FrameLayout fabExpand) {
    this.rootView = rootView;
    this.fab = fab;
    this.fabExpand = fabExpand;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FabViewRBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. The lookups in bind then
    // search parent for fab and fab_expand.
    inflater.inflate(R.layout.fab_view_r, parent);
    return bind(parent);
  }

  @NonNull
  public static FabViewRBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fab;
      ImageButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fab_expand;
      FrameLayout fabExpand = ViewBindings.findChildViewById(rootView, id);
      if (fabExpand == null) {
        break missingId;
      }

      // No cast is made, so any View type is accepted as root.
      return new FabViewRBinding(rootView, fab, fabExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
