/*
 * Binds the activity_mainmaps layout, whose DrawerLayout root is also exposed as drawerLayout and
 * holds a CameraView and four included sub-layouts. Each include is found as a plain View and
 * wrapped by its own binding class's bind, so the fields give nested typed access to the views
 * inside those includes. inflate builds the tree and calls bind. bind checks the ids in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.fotoapparat.view.CameraView;

import ir.tortarex.chabokdriver.R;

public final class ActivityMainmapsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MainViewLayoutBinding mainViewLayout;

  @NonNull
  public final MapViewLayoutBinding mapViewLayout;

  @NonNull
  public final NavigationViewBinding navigation;

  @NonNull
  public final NewOrderLayoutBinding newOrderLayout;

  private ActivityMainmapsBinding(@NonNull DrawerLayout rootView, @NonNull CameraView cameraView,
      @NonNull DrawerLayout drawerLayout, @NonNull MainViewLayoutBinding mainViewLayout,
      @NonNull MapViewLayoutBinding mapViewLayout, @NonNull NavigationViewBinding navigation,
      @NonNull NewOrderLayoutBinding newOrderLayout) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.drawerLayout = drawerLayout;
    this.mainViewLayout = mainViewLayout;
    this.mapViewLayout = mapViewLayout;
    this.navigation = navigation;
    this.newOrderLayout = newOrderLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainmapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainmapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so the returned view is the DrawerLayout that bind casts;
    // attaching happens afterwards when requested.
    View root = inflater.inflate(R.layout.activity_mainmaps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainmapsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cameraView;
      // The camera view is checked first, so its id is the one reported if it is absent, even when
      // other ids are also missing.
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // drawerLayout is the root itself, not found by id, so it and getRoot refer to the same
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainViewLayout;
      // The include's root is found as a plain View; the typed wrapper comes from the nested bind
      // below.
      View mainViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainViewLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include is found, so a view missing inside
      // mainViewLayout raises that binding's own exception before mapViewLayout, navigation or
      // newOrderLayout are checked.
      MainViewLayoutBinding binding_mainViewLayout = MainViewLayoutBinding.bind(mainViewLayout);

      id = R.id.mapViewLayout;
      View mapViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapViewLayout == null) {
        break missingId;
      }
      MapViewLayoutBinding binding_mapViewLayout = MapViewLayoutBinding.bind(mapViewLayout);

      id = R.id.navigation;
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      // The include with id navigation is wrapped in a NavigationViewBinding and stored in the
      // field navigation.
      NavigationViewBinding binding_navigation = NavigationViewBinding.bind(navigation);

      id = R.id.newOrderLayout;
      View newOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (newOrderLayout == null) {
        break missingId;
      }
      NewOrderLayoutBinding binding_newOrderLayout = NewOrderLayoutBinding.bind(newOrderLayout);

      // The four nested bindings are stored in place of the raw include views, so callers reach
      // views inside the includes through those binding objects.
      return new ActivityMainmapsBinding((DrawerLayout) rootView, cameraView, drawerLayout,
          binding_mainViewLayout, binding_mapViewLayout, binding_navigation,
          binding_newOrderLayout);
    }
    // Covers only the ids checked in this method; failures inside the nested bind calls are raised
    // by those calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
