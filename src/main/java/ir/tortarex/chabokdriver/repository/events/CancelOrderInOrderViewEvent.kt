/*
 * Carries one order id as an immutable integer, named orderid.
 */
package ir.tortarex.chabokdriver.repository.events

class CancelOrderInOrderViewEvent(val orderid: Int) {
}
