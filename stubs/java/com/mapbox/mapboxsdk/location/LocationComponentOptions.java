// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.location.LocationComponentOptions): the options the
// app sets on the location puck.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

public final class LocationComponentOptions {
  final boolean trackingGesturesManagement;
  final float accuracyAlpha;
  final int accuracyColor;

  private LocationComponentOptions(Builder b) {
    trackingGesturesManagement = b.trackingGesturesManagement;
    accuracyAlpha = b.accuracyAlpha;
    accuracyColor = b.accuracyColor;
  }

  /**
   * The context is unused; the SDK's builder reads its defaults from the context's theme
   * attributes.
   */
  public static Builder builder(Context context) {
    return new Builder();
  }

  public static final class Builder {
    private boolean trackingGesturesManagement;
    private float accuracyAlpha = 0.15f;
    private int accuracyColor = 0xff4a90e2;

    public Builder trackingGesturesManagement(boolean value) {
      trackingGesturesManagement = value;
      return this;
    }

    public Builder accuracyAlpha(float value) {
      accuracyAlpha = value;
      return this;
    }

    public Builder accuracyColor(int value) {
      accuracyColor = value;
      return this;
    }

    public LocationComponentOptions build() {
      return new LocationComponentOptions(this);
    }
  }
}
