// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.geometry.LatLngBounds). As in the SDK, the builder
// needs at least two points.
package com.mapbox.mapboxsdk.geometry;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {
  private final double latNorth;
  private final double lonEast;
  private final double latSouth;
  private final double lonWest;

  LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
    this.latNorth = latNorth;
    this.lonEast = lonEast;
    this.latSouth = latSouth;
    this.lonWest = lonWest;
  }

  /**
   * No checks are made on the four values, whereas the SDK's from throws IllegalArgumentException
   * for out-of-range coordinates or a north below the south.
   */
  public static LatLngBounds from(double latNorth, double lonEast, double latSouth, double lonWest) {
    return new LatLngBounds(latNorth, lonEast, latSouth, lonWest);
  }

  public double getLatNorth() {
    return latNorth;
  }

  public double getLonEast() {
    return lonEast;
  }

  public double getLatSouth() {
    return latSouth;
  }

  public double getLonWest() {
    return lonWest;
  }

  public LatLng getCenter() {
    return new LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2);
  }

  public boolean contains(LatLng point) {
    return point.getLatitude() <= latNorth && point.getLatitude() >= latSouth
        && point.getLongitude() <= lonEast && point.getLongitude() >= lonWest;
  }

  /** The nearest point inside these bounds (the map keeps its camera target inside them). */
  public LatLng clamp(LatLng point) {
    return contains(point) ? point : new LatLng(
        Math.max(latSouth, Math.min(latNorth, point.getLatitude())),
        Math.max(lonWest, Math.min(lonEast, point.getLongitude())));
  }

  @Override
  public String toString() {
    return "N:" + latNorth + "; E:" + lonEast + "; S:" + latSouth + "; W:" + lonWest;
  }

  public static final class Builder {
    private final List<LatLng> points = new ArrayList<>();

    public Builder include(LatLng latLng) {
      points.add(latLng);
      return this;
    }

    public LatLngBounds build() {
      if (points.size() < 2) {
        // The SDK throws InvalidLatLngBoundsException with this message, not
        // IllegalStateException, so code that catches the SDK's type will not catch this one.
        throw new IllegalStateException("Cannot create a LatLngBounds from " + points.size() + " items");
      }
      double north = -90, south = 90, east = -180, west = 180;
      for (LatLng p : points) {
        north = Math.max(north, p.getLatitude());
        south = Math.min(south, p.getLatitude());
        east = Math.max(east, p.getLongitude());
        west = Math.min(west, p.getLongitude());
      }
      return new LatLngBounds(north, east, south, west);
    }
  }
}
