/*
 * Lets a ViewPager with a non-exact height take the height of its tallest child page. It measures
 * once to learn its width, measures each child at that width, then measures again with the
 * resulting exact height.
 */
package ir.tortarex.chabokdriver.helpers.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose wrap_content height is the height of its tallest page (a plain ViewPager
 * fills its parent).
 */
public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is passed straight through; only wrap_content or unspecified heights are
        // recalculated.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The first measure gives the pager's width; the children get that width minus
            // horizontal padding, never below 0.
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), 0),
                    MeasureSpec.EXACTLY);
            int tallest = 0;
            // Only pages currently added as children are measured, so pages that are not loaded
            // yet do not count.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
            // E.g. pages of 200 and 340 px with 8 px top and bottom padding give an exact height
            // of 356.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    tallest + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
