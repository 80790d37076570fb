// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.location.OnLocationCameraTransitionListener).
package com.mapbox.mapboxsdk.location;

public interface OnLocationCameraTransitionListener {
  void onLocationCameraTransitionFinished(int cameraMode);

  void onLocationCameraTransitionCanceled(int cameraMode);
}
