package ir.tortarex.chabokdriver.helpers.View;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a view that is not visible from zero to its height, or shrinks a visible one to zero and
 * then hides it (GONE). The direction is chosen from the view's visibility when it is built.
 */
public class ExpandCollapseAnimation extends Animation {

    private final View view;
    private final boolean expand;
    private final int targetHeight;

    public ExpandCollapseAnimation(View view, int duration) {
        this.view = view;
        setDuration(duration);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        expand = view.getVisibility() != View.VISIBLE;
        if (expand) {
            targetHeight = params.height > 0 ? params.height : measureHeight(view, parentWidth(view));
            params.height = 0;
            view.setVisibility(View.VISIBLE);
        } else {
            targetHeight = view.getHeight() > 0 ? view.getHeight() : Math.max(params.height, 0);
        }
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (interpolatedTime < 1f) {
            float fraction = expand ? interpolatedTime : 1f - interpolatedTime;
            params.height = (int) (targetHeight * fraction);
        } else {
            // The full height is kept on a collapsed view too, so the next expand knows its size.
            params.height = targetHeight;
            if (!expand) view.setVisibility(View.GONE);
        }
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    /**
     * Fixes the view's height to the height its content needs at its parent's width (the screen
     * width before layout), so the animation knows where to stop.
     */
    public static void setHeightForWrapContent(Activity activity, View view) {
        int width = parentWidth(view);
        if (width <= 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels;
        }
        view.getLayoutParams().height = measureHeight(view, width);
    }

    public static int parentWidth(View view) {
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            return parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        }
        return 0;
    }

    public static int measureHeight(View view, int width) {
        int widthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }
}
