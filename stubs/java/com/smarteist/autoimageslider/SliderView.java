// Stand-in for the image slider library com.smarteist.autoimageslider 1.4 (SliderView): shows one slide of its
// adapter at a time and, while auto-cycling, moves to the next slide every scrollTimeInSec seconds (direction 0 =
// right, 1 = left, 2 = back and forth, as in the library). Transition and indicator animations are not drawn.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SliderView extends FrameLayout {
  public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
  public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
  public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable cycle = this::cycleOnce;
  private SliderViewAdapter adapter;
  private SliderViewAdapter.ViewHolder holder;
  private int position;
  private int scrollTimeInSec = 2;
  private boolean autoCycle;
  private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
  private boolean forward = true;
  private int sliderAnimationDuration;
  private long indicatorAnimationDuration;
  private IndicatorAnimationType indicatorAnimation;
  private SliderAnimations transformAnimation;

  public SliderView(Context context) {
    super(context);
  }

  public SliderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SliderViewAdapter getSliderAdapter() {
    return adapter;
  }

  public void setSliderAdapter(SliderViewAdapter adapter) {
    this.adapter = adapter;
    removeAllViews();
    holder = null;
    position = 0;
    showSlide();
  }

  public int getCurrentPagePosition() {
    return position;
  }

  private void showSlide() {
    if (adapter == null || adapter.getCount() == 0) return;
    if (holder == null) {
      holder = adapter.onCreateViewHolder(this);
      addView(holder.itemView);
    }
    adapter.onBindViewHolder(holder, position);
  }

  private void cycleOnce() {
    if (!autoCycle || adapter == null) return;
    int count = adapter.getCount();
    if (count > 1) {
      if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
        if (position == count - 1) forward = false;
        if (position == 0) forward = true;
        position += forward ? 1 : -1;
      } else {
        int step = autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT ? -1 : 1;
        position = (position + step + count) % count;
      }
      showSlide();
    }
    handler.postDelayed(cycle, scrollTimeInSec * 1000L);
  }

  public void startAutoCycle() {
    handler.removeCallbacks(cycle);
    if (autoCycle) handler.postDelayed(cycle, scrollTimeInSec * 1000L);
  }

  public void stopAutoCycle() {
    handler.removeCallbacks(cycle);
  }

  public boolean isAutoCycle() {
    return autoCycle;
  }

  public void setAutoCycle(boolean autoCycle) {
    this.autoCycle = autoCycle;
    if (!autoCycle) stopAutoCycle();
  }

  public int getAutoCycleDirection() {
    return autoCycleDirection;
  }

  public void setAutoCycleDirection(int direction) {
    autoCycleDirection = direction;
  }

  public int getScrollTimeInSec() {
    return scrollTimeInSec;
  }

  public void setScrollTimeInSec(int seconds) {
    scrollTimeInSec = seconds;
  }

  // This setter and the three below it only store their values, and nothing here reads them,
  // whereas the library applies them to its pager and its page indicator.
  public void setSliderAnimationDuration(int duration) {
    sliderAnimationDuration = duration;
  }

  public void setIndicatorAnimationDuration(long duration) {
    indicatorAnimationDuration = duration;
  }

  public void setIndicatorAnimation(IndicatorAnimationType animation) {
    indicatorAnimation = animation;
  }

  public void setSliderTransformAnimation(SliderAnimations animation) {
    transformAnimation = animation;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    startAutoCycle();
  }

  @Override
  protected void onDetachedFromWindow() {
    stopAutoCycle();
    super.onDetachedFromWindow();
  }
}
