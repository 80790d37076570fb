// Stand-in for com.github.vipulasri:timelineview 1.1 (TimelineView): draws the marker drawable in the middle and
// the connecting line above and below it; the first row has no line above, the last none below.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class TimelineView extends View {
  /** Line types, as in the library: NORMAL = 0, BEGIN = 1, END = 2, ONLYONE = 3. */
  private static final int NORMAL = 0, BEGIN = 1, END = 2, ONLYONE = 3;

  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int markerSize;
  private Drawable marker;
  private boolean startLine = true;
  private boolean endLine = true;

  public TimelineView(Context context) {
    this(context, null);
  }

  public TimelineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    // Marker size, line colour and line width are fixed here, and the XML attributes are only
    // passed to View; the library's TimelineView reads them from its own attributes, such as
    // markerSize and lineSize.
    markerSize = Math.round(20 * density);
    linePaint.setColor(Color.GRAY);
    linePaint.setStrokeWidth(2 * density);
  }

  public static int getTimeLineViewType(int position, int totalSize) {
    if (totalSize == 1) return ONLYONE;
    if (position == 0) return BEGIN;
    if (position == totalSize - 1) return END;
    return NORMAL;
  }

  public void initLine(int viewType) {
    startLine = viewType != BEGIN && viewType != ONLYONE;
    endLine = viewType != END && viewType != ONLYONE;
    invalidate();
  }

  public void setMarker(Drawable marker) {
    this.marker = marker;
    invalidate();
  }

  public Drawable getMarker() {
    return marker;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int cx = getWidth() / 2, cy = getHeight() / 2, half = Math.min(markerSize, Math.min(getWidth(), getHeight())) / 2;
    if (startLine) canvas.drawLine(cx, 0, cx, cy - half, linePaint);
    if (endLine) canvas.drawLine(cx, cy + half, cx, getHeight(), linePaint);
    if (marker != null) {
      marker.setBounds(cx - half, cy - half, cx + half, cy + half);
      marker.draw(canvas);
    }
  }
}
