// Stand-in for the Mapbox localization plugin v9 (com.mapbox.mapboxsdk.plugins.localization.MapLocale).
package com.mapbox.mapboxsdk.plugins.localization;

public final class MapLocale {
  private final String mapLanguage;

  public MapLocale(String mapLanguage) {
    this.mapLanguage = mapLanguage;
  }

  public String getMapLanguage() {
    return mapLanguage;
  }
}
