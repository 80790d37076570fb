/*
 * Holds one lazily loaded platform interpolator in a static field for reuse.
 */
package ir.tortarex.chabokdriver.helpers.View.Anim;

import android.content.Context;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

/**
 * Shared animation interpolators.
 */
public final class AnimUtils {

    private static Interpolator fastOutSlowIn;

    private AnimUtils() {
    }

    /**
     * The platform's fast-out-slow-in curve, loaded once.
     */
    public static Interpolator getFastOutSlowInInterpolator(Context context) {
        if (fastOutSlowIn == null) {
            // Loaded with the first caller's context; later calls ignore their context and return
            // the same instance.
            fastOutSlowIn = AnimationUtils.loadInterpolator(context,
                    android.R.interpolator.fast_out_slow_in);
        }
        return fastOutSlowIn;
    }
}
