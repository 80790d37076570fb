// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.location.LocationComponent): keeps the activation,
// engine, camera and render modes; a camera-mode change notifies the tracking listeners, and a transition moves
// the map's camera to the requested zoom, bearing and tilt at once. It draws no puck.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

public final class LocationComponent {
  private final MapboxMap map;
  private final List<OnCameraTrackingChangedListener> trackingListeners = new ArrayList<>();
  private boolean activated;
  private boolean enabled;
  private LocationComponentOptions options;
  private LocationEngine locationEngine;
  private int cameraMode = CameraMode.NONE;
  private int renderMode = RenderMode.NORMAL;

  public LocationComponent(MapboxMap map) {
    this.map = map;
  }

  /**
   * The context and style are unused, and no other method checks activation, whereas the SDK
   * throws when the style is not fully loaded or a method is called before activation.
   */
  public void activateLocationComponent(Context context, Style style, LocationComponentOptions options) {
    this.options = options;
    activated = true;
  }

  public boolean isLocationComponentActivated() {
    return activated;
  }

  public void setLocationEngine(LocationEngine locationEngine) {
    this.locationEngine = locationEngine;
  }

  public LocationEngine getLocationEngine() {
    return locationEngine;
  }

  public boolean isLocationComponentEnabled() {
    return enabled;
  }

  public void setLocationComponentEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public int getRenderMode() {
    return renderMode;
  }

  public void setRenderMode(int renderMode) {
    this.renderMode = renderMode;
  }

  public int getCameraMode() {
    return cameraMode;
  }

  public void setCameraMode(int cameraMode) {
    if (this.cameraMode == cameraMode) return;
    this.cameraMode = cameraMode;
    for (OnCameraTrackingChangedListener l : new ArrayList<>(trackingListeners)) {
      l.onCameraTrackingChanged(cameraMode);
    }
  }

  /**
   * The transition duration is ignored: the camera jumps at once and the listener is told the
   * transition finished before this returns, where the SDK animates it.
   */
  public void setCameraMode(int cameraMode, long transitionDuration, Double zoom, Double bearing,
      Double tilt, OnLocationCameraTransitionListener listener) {
    setCameraMode(cameraMode);
    map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(null,
        zoom != null ? zoom : -1, tilt != null ? tilt : -1, bearing != null ? bearing : -1)));
    if (listener != null) listener.onLocationCameraTransitionFinished(cameraMode);
  }

  public void addOnCameraTrackingChangedListener(OnCameraTrackingChangedListener listener) {
    trackingListeners.add(listener);
  }
}
