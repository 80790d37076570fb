/*
 * Binds the dialog_route layout to a holder of typed views. Inflation feeds bind, which requires a
 * back button, a divider, a RecyclerView and two text views, in that order. The result keeps the
 * LinearLayout root for getRoot(), and the children in public final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class DialogRouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Held as a plain View, so callers get only View methods for the divider, whatever widget the
   * layout declares.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final TextView tvDetailsRoute;

  @NonNull
  public final TextView tvTitleRoute;

  private DialogRouteBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull View divider3, @NonNull RecyclerView rvRoutes, @NonNull TextView tvDetailsRoute,
      @NonNull TextView tvTitleRoute) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.divider3 = divider3;
    this.rvRoutes = rvRoutes;
    this.tvDetailsRoute = tvDetailsRoute;
    this.tvTitleRoute = tvTitleRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root, which bind requires; with
    // attachToRoot true it would return the parent.
    View root = inflater.inflate(R.layout.dialog_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup stores its id in id before searching, so the throw after the block always
      // reports the id of the view that was not found.
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.rvRoutes;
      // The generic lookup casts to RecyclerView at this assignment, so a view with id rvRoutes of
      // another type throws ClassCastException, not the missing-view error.
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      id = R.id.tv_details_route;
      TextView tvDetailsRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsRoute == null) {
        break missingId;
      }

      id = R.id.tv_title_route;
      TextView tvTitleRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRoute == null) {
        break missingId;
      }

      // Returning here skips the throw below; the root must be a LinearLayout or the cast fails.
      return new DialogRouteBinding((LinearLayout) rootView, btnBack, divider3, rvRoutes,
          tvDetailsRoute, tvTitleRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
