// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.camera.CameraPosition). As in the SDK, a field the
// builder leaves unset is null (target) or -1 (zoom, tilt, bearing) and keeps the map's current value.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
  public final LatLng target;
  public final double zoom;
  public final double tilt;
  public final double bearing;

  public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
    this.target = target;
    this.zoom = zoom;
    this.tilt = tilt;
    this.bearing = bearing;
  }

  @Override
  public String toString() {
    return "Target: " + target + ", Zoom:" + zoom + ", Bearing:" + bearing + ", Tilt:" + tilt;
  }

  public static final class Builder {
    private LatLng target;
    private double zoom = -1;
    private double tilt = -1;
    private double bearing = -1;

    public Builder target(LatLng target) {
      this.target = target;
      return this;
    }

    public Builder zoom(double zoom) {
      this.zoom = zoom;
      return this;
    }

    public Builder tilt(double tilt) {
      this.tilt = tilt;
      return this;
    }

    public Builder bearing(double bearing) {
      this.bearing = bearing;
      return this;
    }

    public CameraPosition build() {
      return new CameraPosition(target, zoom, tilt, bearing);
    }
  }
}
