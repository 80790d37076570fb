// Stand-in for the Mapbox localization plugin v9 (com.mapbox.mapboxsdk.plugins.localization.LocalizationPlugin):
// keeps the chosen label language; there are no labels to change.
package com.mapbox.mapboxsdk.plugins.localization;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

public final class LocalizationPlugin {
  private MapLocale mapLocale;

  public LocalizationPlugin(MapView mapView, MapboxMap mapboxMap, Style style) {
  }

  public void setMapLanguage(MapLocale mapLocale) {
    this.mapLocale = mapLocale;
  }

  public MapLocale getMapLocale() {
    return mapLocale;
  }
}
