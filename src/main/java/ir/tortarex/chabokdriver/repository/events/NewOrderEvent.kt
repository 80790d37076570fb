/*
 * Data class holding only an order id, marked deprecated.
 */
package ir.tortarex.chabokdriver.repository.events

@Deprecated("we get all orders")
data class NewOrderEvent(val id : Int)
