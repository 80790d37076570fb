/*
 * After a location post finishes, reloads the driver's orders through the controller when
 * refreshOrders is true.
 */
package ir.tortarex.chabokdriver.view.main

import ir.tortarex.chabokdriver.models.Rest.Send.SendLocationSendClass
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithPost

class LocationSentCallback(
    private val refreshOrders: Boolean?,
    private val controller: Controller
) : NetworkCallbackWithPost<SendLocationSendClass> {

    override fun onRequestFinish(postData: SendLocationSendClass) {
        // refreshOrders must not be null here, because !! throws on null instead of skipping the
        // refresh.
        if (refreshOrders!!) {
            controller.getDriverOrders()
        }
    }
}
