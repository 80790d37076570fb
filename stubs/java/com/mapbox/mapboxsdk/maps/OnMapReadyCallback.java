// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.maps.OnMapReadyCallback).
package com.mapbox.mapboxsdk.maps;

public interface OnMapReadyCallback {
  void onMapReady(MapboxMap mapboxMap);
}
