/*
 * Contract to add or remove an order, with both methods taking the order object.
 */
package ir.tortarex.chabokdriver.order.listeners

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

interface ShipnowMultiOrder {
    fun addOrder(order: OrderClass)
    fun removeOrder(order: OrderClass)
}
