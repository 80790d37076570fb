// Stand-in for the Mapbox annotation plugin v9 (com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions): the symbol's
// position, icon name and icon size.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions {
  private LatLng latLng;
  private String iconImage;
  private Float iconSize;

  public SymbolOptions withLatLng(LatLng latLng) {
    this.latLng = latLng;
    return this;
  }

  public SymbolOptions withIconImage(String iconImage) {
    this.iconImage = iconImage;
    return this;
  }

  public SymbolOptions withIconSize(Float iconSize) {
    this.iconSize = iconSize;
    return this;
  }

  public LatLng getLatLng() {
    return latLng;
  }

  public String getIconImage() {
    return iconImage;
  }

  public Float getIconSize() {
    return iconSize;
  }
}
