// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.location.OnCameraTrackingChangedListener).
package com.mapbox.mapboxsdk.location;

public interface OnCameraTrackingChangedListener {
  void onCameraTrackingDismissed();

  void onCameraTrackingChanged(int currentMode);
}
