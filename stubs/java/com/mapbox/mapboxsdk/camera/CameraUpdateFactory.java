// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.camera.CameraUpdateFactory). newLatLngBounds centres
// the bounds and picks the zoom that fits them into the map view less the padding (512-px Web-Mercator tiles).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;

public final class CameraUpdateFactory {
  private CameraUpdateFactory() {
  }

  public static CameraUpdate newCameraPosition(final CameraPosition position) {
    return map -> position;
  }

  public static CameraUpdate newLatLngZoom(final LatLng latLng, final double zoom) {
    return map -> new CameraPosition(latLng, zoom, -1, -1);
  }

  public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int paddingLeft,
      final int paddingTop, final int paddingRight, final int paddingBottom) {
    return map -> {
      MapView view = map.getMapView();
      float density = view.getResources().getDisplayMetrics().density;
      double width = (view.getWidth() - paddingLeft - paddingRight) / density;
      double height = (view.getHeight() - paddingTop - paddingBottom) / density;
      double spanX = (bounds.getLonEast() - bounds.getLonWest()) / 360;
      double spanY = mercatorY(bounds.getLatNorth()) - mercatorY(bounds.getLatSouth());
      double zoom = map.getCameraPosition().zoom;
      if (width > 0 && height > 0) {
        double zoomX = spanX > 0 ? log2(width / 512 / spanX) : Double.MAX_VALUE;
        double zoomY = spanY > 0 ? log2(height / 512 / spanY) : Double.MAX_VALUE;
        zoom = Math.min(zoomX, zoomY);
      }
      return new CameraPosition(bounds.getCenter(), zoom, -1, -1);
    };
  }

  private static double mercatorY(double latitude) {
    double lat = Math.toRadians(latitude);
    return Math.log(Math.tan(Math.PI / 4 + lat / 2)) / (2 * Math.PI);
  }

  private static double log2(double x) {
    return Math.log(x) / Math.log(2);
  }
}
