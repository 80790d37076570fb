/*
 * Callbacks to show an order view, hide it and report a change of the selected order, which may be
 * null.
 */
package ir.tortarex.chabokdriver.order.listeners

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

interface MultiOrderReceiverListener {
    fun showOrderView(order: OrderClass)
    fun hideOrderView(getOrders : Boolean)
    fun orderPositionChanged(selectedOrder: OrderClass?)
}
