/*
 * Animator listener that sets its view to GONE when the animation ends, so a faded-out view stops
 * taking layout space.
 */
package ir.tortarex.chabokdriver.view.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadeOutListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
