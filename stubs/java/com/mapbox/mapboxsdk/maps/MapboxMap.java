// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.maps.MapboxMap): no renderer; it keeps what the app
// gives it (camera position, camera-target bounds, minimum zoom, style, polylines, symbols, location component)
// so that the code runs and a test can read it. Camera updates apply at once; animations are visual only.
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
  private static final double MAX_ZOOM = 25.5;

  private final MapView mapView;
  private final UiSettings uiSettings = new UiSettings();
  private final LocationComponent locationComponent = new LocationComponent(this);
  private final List<PolylineOptions> polylines = new ArrayList<>();
  private final List<SymbolOptions> symbols = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
  private LatLngBounds targetBounds;
  private double minZoom;
  private Style style;

  MapboxMap(MapView mapView) {
    this.mapView = mapView;
  }

  public MapView getMapView() {
    return mapView;
  }

  /** Loads the style (asynchronously, like the SDK) and calls back once it is fully loaded. */
  public void setStyle(Style.Builder builder, final Style.OnStyleLoaded callback) {
    final Style loading = new Style(builder.getUri());
    style = loading;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (style != loading) return;
      loading.setLoaded();
      if (callback != null) callback.onStyleLoaded(loading);
    });
  }

  public Style getStyle() {
    return style != null && style.isFullyLoaded() ? style : null;
  }

  public LocationComponent getLocationComponent() {
    return locationComponent;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public void setLatLngBoundsForCameraTarget(LatLngBounds bounds) {
    targetBounds = bounds;
    setCameraPosition(cameraPosition);
  }

  public LatLngBounds getLatLngBoundsForCameraTarget() {
    return targetBounds;
  }

  public void setMinZoomPreference(double minZoom) {
    this.minZoom = minZoom;
    setCameraPosition(cameraPosition);
  }

  public double getMinZoomLevel() {
    return minZoom;
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public void moveCamera(CameraUpdate update) {
    setCameraPosition(update.getCameraPosition(this));
  }

  public void animateCamera(CameraUpdate update) {
    setCameraPosition(update.getCameraPosition(this));
  }

  /** Fields of the new position left unset (null target, -1) keep their current value. */
  private void setCameraPosition(CameraPosition next) {
    CameraPosition cur = cameraPosition;
    LatLng target = next.target != null ? next.target : cur.target;
    if (targetBounds != null) target = targetBounds.clamp(target);
    double zoom = next.zoom != -1 ? next.zoom : cur.zoom;
    zoom = Math.min(MAX_ZOOM, Math.max(minZoom, zoom));
    cameraPosition = new CameraPosition(target, zoom,
        next.tilt != -1 ? next.tilt : cur.tilt, next.bearing != -1 ? next.bearing : cur.bearing);
  }

  public void addPolyline(PolylineOptions options) {
    polylines.add(options);
  }

  public List<PolylineOptions> getPolylines() {
    return polylines;
  }

  /** The symbols that SymbolManagers of this map hold. */
  public List<SymbolOptions> getSymbols() {
    return symbols;
  }

  /** Removes the annotations added through this map (polylines); plugin symbols stay, as in the SDK. */
  public void clear() {
    polylines.clear();
  }
}
