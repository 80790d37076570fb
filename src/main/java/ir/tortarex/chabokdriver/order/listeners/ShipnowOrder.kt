/*
 * The same add and remove contract as ShipnowMultiOrder, declared as a separate type.
 */
package ir.tortarex.chabokdriver.order.listeners

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

interface ShipnowOrder {
    fun addOrder(order: OrderClass)
    fun removeOrder(order: OrderClass)
}
