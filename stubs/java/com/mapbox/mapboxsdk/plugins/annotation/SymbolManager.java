// Stand-in for the Mapbox annotation plugin v9 (com.mapbox.mapboxsdk.plugins.annotation.SymbolManager): the symbols
// it creates are kept in the map's symbol list (MapboxMap.getSymbols) instead of a style layer.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import java.util.ArrayList;
import java.util.List;

public class SymbolManager {
  private final MapboxMap map;
  private final List<SymbolOptions> created = new ArrayList<>();
  private Boolean iconAllowOverlap;

  public SymbolManager(MapView mapView, MapboxMap mapboxMap, Style style) {
    this.map = mapboxMap;
  }

  public Boolean getIconAllowOverlap() {
    return iconAllowOverlap;
  }

  public void setIconAllowOverlap(Boolean value) {
    iconAllowOverlap = value;
  }

  public void create(SymbolOptions options) {
    created.add(options);
    map.getSymbols().add(options);
  }

  public void deleteAll() {
    map.getSymbols().removeAll(created);
    created.clear();
  }
}
