/*
 * Holds typed references to the map_view_layout tree: the FrameLayout root, a Mapbox MapView and a
 * FloatingActionButton. inflate builds the tree and passes it to bind. bind finds the two
 * children, fails with the first missing ID, and otherwise constructs the instance.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

import ir.tortarex.chabokdriver.R;

public final class MapViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fabRotate;

  @NonNull
  public final MapView mapView;

  /**
   * Not looked up by ID: bind fills it with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout mapViewLayout;

  private MapViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fabRotate, @NonNull MapView mapView,
      @NonNull FrameLayout mapViewLayout) {
    this.rootView = rootView;
    this.fabRotate = fabRotate;
    this.mapView = mapView;
    this.mapViewLayout = mapViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from the parent. addView
    // below attaches the view when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.map_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.fabRotate;
      FloatingActionButton fabRotate = ViewBindings.findChildViewById(rootView, id);
      if (fabRotate == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root FrameLayout doubles as mapViewLayout. A root of another type throws
      // ClassCastException here, after both child lookups have succeeded.
      FrameLayout mapViewLayout = (FrameLayout) rootView;

      return new MapViewLayoutBinding((FrameLayout) rootView, fabRotate, mapView, mapViewLayout);
    }
    // id holds whichever of fabRotate or mapView was absent; they are checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
