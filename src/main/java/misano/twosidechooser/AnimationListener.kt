/*
 * Gives each Animation.AnimationListener callback an empty default body, so implementers override
 * only what they need.
 */
package misano.twosidechooser

import android.view.animation.Animation

interface AnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }
    override fun onAnimationEnd(animation: Animation) {
    }
    override fun onAnimationRepeat(animation: Animation) {
    }
}
