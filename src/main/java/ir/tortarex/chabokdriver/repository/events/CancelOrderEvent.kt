/*
 * Carries one OrderClass reference, fixed when the object is built.
 */
package ir.tortarex.chabokdriver.repository.events

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

class CancelOrderEvent(val order: OrderClass) {
}
