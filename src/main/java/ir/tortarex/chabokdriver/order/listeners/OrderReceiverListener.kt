/*
 * Callbacks for an order's outcome: accepted, accept failed, ignored or finished. Each receives
 * the whole order object.
 */
package ir.tortarex.chabokdriver.order.listeners

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

interface OrderReceiverListener {
    fun onOrderAcceptedError(order: OrderClass)
    fun onOrderAccepted(order: OrderClass)
    fun onOrderIgnored(order: OrderClass)
    fun onFinished(orderId: OrderClass)
}
