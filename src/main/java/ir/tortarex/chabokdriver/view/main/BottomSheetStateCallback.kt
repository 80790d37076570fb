/*
 * Keeps the pull-up hint in step with the bottom sheet: a hidden or collapsed sheet fades the hint
 * in and restarts its animation through the controller, while a fully expanded sheet clears the
 * animation and fades the hint out. Other states, such as dragging or settling, leave the hint
 * unchanged.
 */
package ir.tortarex.chabokdriver.view.main

import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(
    private val pullUpHint: TextView,
    private val controller: Controller
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                controller.fadeIn(pullUpHint)
                controller.setPullUpHintAnimation(pullUpHint)
                Log.i("BottomSheetBehavior", "STATE_HIDDEN")
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                controller.fadeIn(pullUpHint)
                controller.setPullUpHintAnimation(pullUpHint)
                Log.i("BottomSheetBehavior", "STATE_COLLAPSED")
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                pullUpHint.clearAnimation()
                controller.fadeOut(pullUpHint)
                Log.i("BottomSheetBehavior", "STATE_HALF_EXPANDED")
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // An offset of exactly 1.0 means the sheet has slid fully open, so the hint is hidden
        // during the slide without waiting for the state change.
        if (slideOffset == 1.0f) {
            pullUpHint.clearAnimation()
            controller.fadeOut(pullUpHint)
        }
    }
}
