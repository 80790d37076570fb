// Stand-in for net.cachapa.expandablelayout 2.9 (ExpandableLayout): holds the expanded state; it starts collapsed,
// as the library does by default, and shows itself when expanded and hides (GONE) when collapsed. No size animation.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
  private boolean expanded;
  private Interpolator interpolator;

  public ExpandableLayout(Context context) {
    this(context, null);
  }

  public ExpandableLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(GONE);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void expand() {
    expanded = true;
    setVisibility(VISIBLE);
  }

  public void collapse() {
    expanded = false;
    setVisibility(GONE);
  }

  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }
}
