// Stand-in for the Mapbox Maps SDK for Android 9.x (com.mapbox.mapboxsdk.Mapbox): keeps the access token; no native code, no telemetry.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
  private static Mapbox instance;
  private final String accessToken;

  private Mapbox(String accessToken) {
    this.accessToken = accessToken;
  }

  public static synchronized Mapbox getInstance(Context context, String accessToken) {
    if (instance == null || !String.valueOf(accessToken).equals(String.valueOf(instance.accessToken))) {
      instance = new Mapbox(accessToken);
    }
    return instance;
  }

  public static synchronized String getAccessToken() {
    return instance == null ? null : instance.accessToken;
  }
}
