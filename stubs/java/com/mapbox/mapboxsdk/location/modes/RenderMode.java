// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.location.modes.RenderMode), with the SDK's values
// (the app also passes them as raw ints: 4 = COMPASS, 8 = GPS).
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
  public static final int COMPASS = 4;
  public static final int GPS = 8;
  public static final int NORMAL = 18;

  private RenderMode() {
  }
}
