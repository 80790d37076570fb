/*
 * Runs when a stop-time request finishes. It calls stopTimeFinish, saves the returned Long as a
 * string for the point, and then reloads the driver's orders.
 */
package ir.tortarex.chabokdriver.view.main

import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithPost

class StopTimeCallback(
    private val controller: Controller,
    private val pointId: Int
) : NetworkCallbackWithPost<Long> {

    override fun onRequestFinish(postData: Long) {
        controller.stopTimeFinish()
        controller.changeStopTime(pointId, postData.toString())
        controller.getDriverOrders()
    }
}
