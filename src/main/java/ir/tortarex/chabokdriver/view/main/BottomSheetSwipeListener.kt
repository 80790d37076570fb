/*
 * Turns taps and vertical swipes on the bottom sheet into state changes, and acts only while the
 * behavior is hideable. Whether the database holds any orders decides the resting state: with
 * orders the sheet steps through collapsed, and without them it moves straight between hidden and
 * expanded. The controller's behavior must be set before any gesture arrives, because every
 * handler dereferences it with !!.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ir.tortarex.chabokdriver.helpers.OnSwipeTouchListener

class BottomSheetSwipeListener(
    private val controller: Controller,
    activity: Activity
) : OnSwipeTouchListener(activity) {

    /**
     * A tap toggles expansion. An expanded sheet drops to collapsed when orders exist, or to
     * hidden when there are none, and any other state expands.
     */
    override fun onSingeTap() {
        if (controller.mBottomSheetBehavior!!.isHideable) {
            if (controller.databaseManager.getOrders().isNotEmpty()) {
                if (controller.mBottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else {
                if (controller.mBottomSheetBehavior!!.state != BottomSheetBehavior.STATE_EXPANDED) {
                    controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    /**
     * A swipe up raises the sheet one step when orders exist, from hidden to collapsed and from
     * anything else to expanded; without orders it always expands.
     */
    override fun onSwipeTop() {
        if (controller.mBottomSheetBehavior!!.isHideable) {
            if (controller.databaseManager.getOrders().isNotEmpty()) {
                if (controller.mBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_HIDDEN) {
                    controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
                }
            } else controller.mBottomSheetBehavior!!.state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * A swipe down lowers the sheet one step when orders exist, from collapsed to hidden and from
     * anything else to collapsed; without orders it always hides.
     */
    override fun onSwipeBottom() {
        if (controller.mBottomSheetBehavior!!.isHideable) {
            if (controller.databaseManager.getOrders().isNotEmpty()) {
                if (controller.mBottomSheetBehavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            } else controller.mBottomSheetBehavior!!.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
