/*
 * Starts the driver service only if it isn't already running, first turning the active switch on
 * and afterwards refreshing the status view.
 */
package ir.tortarex.chabokdriver.view.main

import kotlin.Unit

class MainMapStartServiceAction(private val activity: MainMapActivity) :  () -> Unit{
    override fun invoke() {
        if (!activity.isMyServiceRunning) {
            activity.binding.navigation.scActive.isChecked = true
            activity.tryToRunService()
            activity.changeStatusModeView()
        }
    }
}
