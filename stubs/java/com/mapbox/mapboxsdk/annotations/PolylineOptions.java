// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.annotations.PolylineOptions): holds the line's points
// and look; the map keeps it and draws nothing.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
  private final List<LatLng> points = new ArrayList<>();
  private float alpha = 1f;
  private int color = 0xff000000;
  private float width = 10f;

  public PolylineOptions addAll(Iterable<LatLng> latLngs) {
    for (LatLng p : latLngs) points.add(p);
    return this;
  }

  public PolylineOptions alpha(float alpha) {
    this.alpha = alpha;
    return this;
  }

  public PolylineOptions color(int color) {
    this.color = color;
    return this;
  }

  public PolylineOptions width(float width) {
    this.width = width;
    return this;
  }

  public List<LatLng> getPoints() {
    return points;
  }

  public float getAlpha() {
    return alpha;
  }

  public int getColor() {
    return color;
  }

  public float getWidth() {
    return width;
  }
}
