// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.geometry.LatLng). distanceTo is the great-circle
// (haversine) distance in metres on the SDK's Earth radius.
package com.mapbox.mapboxsdk.geometry;

public class LatLng {
  private static final double EARTH_RADIUS = 6378137;

  private final double latitude;
  private final double longitude;

  /**
   * Both values are stored as given; the SDK's constructor throws IllegalArgumentException for a
   * NaN latitude or one outside -90 to 90.
   */
  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }

  public double distanceTo(LatLng other) {
    double lat1 = Math.toRadians(latitude);
    double lat2 = Math.toRadians(other.latitude);
    double sinLat = Math.sin((lat2 - lat1) / 2);
    double sinLng = Math.sin(Math.toRadians(other.longitude - longitude) / 2);
    double a = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLng * sinLng;
    return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LatLng && ((LatLng) o).latitude == latitude && ((LatLng) o).longitude == longitude;
  }

  @Override
  public int hashCode() {
    return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
  }

  @Override
  public String toString() {
    return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
  }
}
