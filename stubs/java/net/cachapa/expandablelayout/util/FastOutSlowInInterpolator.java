// Stand-in for net.cachapa.expandablelayout 2.9 (util.FastOutSlowInInterpolator): the Material fast-out-slow-in
// curve, cubic Bezier (0.4, 0) (0.2, 1).
package net.cachapa.expandablelayout.util;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator implements Interpolator {
  private final Interpolator curve = new PathInterpolator(0.4f, 0f, 0.2f, 1f);

  @Override
  public float getInterpolation(float input) {
    return curve.getInterpolation(input);
  }
}
