/*
 * Carries one point_id as an immutable integer, fixed at construction.
 */
package ir.tortarex.chabokdriver.repository.events

class SignatureDoneEvent(val point_id : Int) {

}
