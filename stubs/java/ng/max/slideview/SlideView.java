// Stand-in for the slide-to-confirm view ng.max.slideview 1.1 (SlideView): a SeekBar the finger drags from the
// start to the end; released at 85% or more of the width, it fires OnSlideCompleteListener, then springs back.
package ng.max.slideview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

public class SlideView extends FrameLayout {
  private static final int COMPLETE_AT = 85;

  private final SeekBar slider;
  private OnSlideCompleteListener listener;
  private float downX;

  public SlideView(Context context) {
    this(context, null);
  }

  public SlideView(Context context, AttributeSet attrs) {
    super(context, attrs);
    slider = new SeekBar(context);
    slider.setMax(100);
    slider.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    addView(slider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    setOnTouchListener(this::onSlideTouch);
  }

  public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return true;
  }

  private boolean onSlideTouch(View v, MotionEvent ev) {
    switch (ev.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = ev.getX();
        return true;
      case MotionEvent.ACTION_MOVE:
        slider.setProgress(progressAt(ev.getX()));
        return true;
      case MotionEvent.ACTION_UP:
        int progress = progressAt(ev.getX());
        slider.setProgress(0);
        if (progress >= COMPLETE_AT && listener != null) listener.onSlideComplete(this);
        return true;
      case MotionEvent.ACTION_CANCEL:
        slider.setProgress(0);
        return true;
      default:
        return false;
    }
  }

  private int progressAt(float x) {
    return Math.max(0, Math.min(100, (int) ((x - downX) * 100 / Math.max(1, getWidth()))));
  }

  public interface OnSlideCompleteListener {
    void onSlideComplete(SlideView slideView);
  }
}
