/*
 * Data class wrapping one OrderClass, so its equality follows OrderClass equality.
 */
package ir.tortarex.chabokdriver.repository.events

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

data class NewGetOrderEvent(val order : OrderClass) {
}
