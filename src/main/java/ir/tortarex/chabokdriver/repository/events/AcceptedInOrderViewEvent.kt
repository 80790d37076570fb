/*
 * Carries one accepted id as an immutable integer value.
 */
package ir.tortarex.chabokdriver.repository.events

class AcceptedInOrderViewEvent(val acceptedId : Int) {
}
