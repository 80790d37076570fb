/*
 * Holds a mutable position and id, both set by the constructor.
 */
package ir.tortarex.chabokdriver.repository.events

class OtherOrderSelectedEvent (var position : Int,var id : Int){
}
