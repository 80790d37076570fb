// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.maps.MapView): an empty FrameLayout that owns one
// MapboxMap and hands it to getMapAsync callers on the main looper. It renders nothing.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
  private final MapboxMap map = new MapboxMap(this);
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean destroyed;

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void getMapAsync(final OnMapReadyCallback callback) {
    handler.post(() -> {
      if (!destroyed) callback.onMapReady(map);
    });
  }

  public void onCreate(Bundle savedInstanceState) {
    destroyed = false;
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onLowMemory() {
  }

  public void onSaveInstanceState(Bundle outState) {
  }

  public void onDestroy() {
    destroyed = true;
    handler.removeCallbacksAndMessages(null);
  }
}
