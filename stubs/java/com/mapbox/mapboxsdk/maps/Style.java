// Stand-in for the Mapbox Maps SDK 9.x (com.mapbox.mapboxsdk.maps.Style): keeps the style URI and the images added
// to it (drawables are turned into bitmaps, as the SDK does).
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

public class Style {
  private final String uri;
  private final Map<String, Bitmap> images = new HashMap<>();
  private boolean fullyLoaded;

  Style(String uri) {
    this.uri = uri;
  }

  void setLoaded() {
    fullyLoaded = true;
  }

  public String getUri() {
    return uri;
  }

  public boolean isFullyLoaded() {
    return fullyLoaded;
  }

  /**
   * Images are stored whether or not the style has loaded; the SDK's Style throws
   * IllegalStateException for this call while it is not fully loaded.
   */
  public void addImage(String name, Bitmap bitmap) {
    images.put(name, bitmap);
  }

  public void addImage(String name, Drawable drawable) {
    if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
      addImage(name, ((BitmapDrawable) drawable).getBitmap());
      return;
    }
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
        Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    addImage(name, bitmap);
  }

  public Bitmap getImage(String name) {
    return images.get(name);
  }

  public interface OnStyleLoaded {
    void onStyleLoaded(Style style);
  }

  public static class Builder {
    private String uri;

    public Builder fromUri(String uri) {
      this.uri = uri;
      return this;
    }

    public String getUri() {
      return uri;
    }
  }
}
