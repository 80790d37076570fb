/*
 * Starts the resolution flow of a resolvable Play services error from the controller's context;
 * its result comes back under request code 0x7d1.
 */
package ir.tortarex.chabokdriver.view.main

import com.google.android.gms.common.api.ResolvableApiException

internal class ResolutionStarter(
    private val resolvable: ResolvableApiException,
    private val controller: Controller
) : Function0<Unit> {
    override fun invoke() {
        resolvable.startResolutionForResult(controller.context, 0x7d1)
    }
}
