// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.location.modes.CameraMode), with the SDK's values
// (the app also passes them as raw ints: 8 = NONE, 32 = TRACKING_COMPASS).
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {
  public static final int NONE = 8;
  public static final int TRACKING_COMPASS = 32;

  private CameraMode() {
  }
}
