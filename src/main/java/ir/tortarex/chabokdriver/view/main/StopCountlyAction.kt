/*
 * Action that calls onStop on the shared Countly instance.
 */
package ir.tortarex.chabokdriver.view.main

import ly.count.android.sdk.Countly

internal object StopCountlyAction : Function0<Unit> {
    override fun invoke() {
        Countly.sharedInstance().onStop()
    }
}
