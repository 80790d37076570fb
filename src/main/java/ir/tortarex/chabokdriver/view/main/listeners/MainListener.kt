/*
 * Declares the callbacks a main screen implements to react to orders, location fixes, status
 * changes and config updates.
 */
package ir.tortarex.chabokdriver.view.main.listeners

import android.location.Location
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

interface MainListener {
    fun clearOrderViews()
    fun updateConfig()
    fun onLocationUpdated(location: Location)
    fun onNoOrder()
    fun onStatusChange(newStatus:String)
    fun checkMission(orderId: Int)
    fun onNewOrderReceived(orderData: OrderClass)
}
