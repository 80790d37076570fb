/*
 * Holds the views of the item_point_in_route layout, whose root is a CardView. Unlike the
 * children, lnrOtherRouting is not looked up: it is the root view itself, so two fields point to
 * one object. bind builds the instance only after the four real children are found, in order. It
 * is reached either directly or through the inflate methods.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemPointInRouteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object that getRoot returns. Changing its visibility or padding changes the
   * whole item.
   */
  @NonNull
  public final CardView lnrOtherRouting;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final ImageView routeIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPointName;

  private ItemPointInRouteBinding(@NonNull CardView rootView,
      @NonNull CardView lnrOtherRouting, @NonNull LinearLayout lnrTop,
      @NonNull ImageView routeIcon, @NonNull TextView tvAddress, @NonNull TextView tvPointName) {
    this.rootView = rootView;
    this.lnrOtherRouting = lnrOtherRouting;
    this.lnrTop = lnrTop;
    this.routeIcon = routeIcon;
    this.tvAddress = tvAddress;
    this.tvPointName = tvPointName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointInRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps whatever layout params the layout gives it and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointInRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent resolves the root's size attributes for that container.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_point_in_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointInRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no id is set before this cast, so a non-CardView root throws a
      // ClassCastException instead of the missing-view exception.
      CardView lnrOtherRouting = (CardView) rootView;

      id = R.id.lnrTop;
      LinearLayout lnrTop = ViewBindings.findChildViewById(rootView, id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.routeIcon;
      ImageView routeIcon = ViewBindings.findChildViewById(rootView, id);
      if (routeIcon == null) {
        break missingId;
      }

      // The id is snake_case and the field is camelCase, so tv_address maps to tvAddress.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lnrOtherRouting.
      return new ItemPointInRouteBinding((CardView) rootView, lnrOtherRouting, lnrTop, routeIcon,
          tvAddress, tvPointName);
    }
    // id holds the first absent child of lnrTop, routeIcon, tv_address and tvPointName, checked in
    // that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
