// Stand-in for com.eugeneek:smilebar 1.0 (SmileBar): five faces in a row, 1 at the left to 5 at the right. Touching
// or dragging over a face reports a pending rating; lifting the finger makes it the rating and reports it as final;
// a cancelled touch reports onCancelRating and keeps the earlier rating. Faces are drawn as plain circles.
package com.eugeneek.smilebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileBar extends View {
  private static final int COUNT = 5;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int faceSize;
  private OnRatingSliderChangeListener listener;
  private int rating;
  private int pending;

  public SmileBar(Context context) {
    this(context, null);
  }

  public SmileBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    faceSize = Math.round(40 * getResources().getDisplayMetrics().density);
  }

  public int getRating() {
    return rating;
  }

  public void setRating(int rating) {
    this.rating = Math.max(0, Math.min(COUNT, rating));
    pending = this.rating;
    invalidate();
  }

  public void setOnRatingSliderChangeListener(OnRatingSliderChangeListener listener) {
    this.listener = listener;
  }

  private int ratingAt(float x) {
    float face = Math.max(1f, getWidth()) / COUNT;
    return Math.max(1, Math.min(COUNT, (int) (x / face) + 1));
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (!isEnabled()) return false;
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        int at = ratingAt(ev.getX());
        if (at != pending || ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
          pending = at;
          invalidate();
          if (listener != null) listener.onPendingRating(at);
        }
        return true;
      case MotionEvent.ACTION_UP:
        rating = ratingAt(ev.getX());
        pending = rating;
        invalidate();
        if (listener != null) listener.onFinalRating(rating);
        return true;
      case MotionEvent.ACTION_CANCEL:
        pending = rating;
        invalidate();
        if (listener != null) listener.onCancelRating();
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(resolveSize(faceSize * COUNT, widthMeasureSpec), resolveSize(faceSize, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float face = getWidth() / (float) COUNT;
    float radius = Math.min(face, getHeight()) * 0.4f;
    for (int i = 1; i <= COUNT; i++) {
      paint.setColor(i <= pending ? Color.rgb(255, 193, 7) : Color.LTGRAY);
      canvas.drawCircle((i - 0.5f) * face, getHeight() / 2f, radius, paint);
    }
  }

  public interface OnRatingSliderChangeListener {
    void onPendingRating(int rating);

    void onFinalRating(int rating);

    void onCancelRating();
  }
}
