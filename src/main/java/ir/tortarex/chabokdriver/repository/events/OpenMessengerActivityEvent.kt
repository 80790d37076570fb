/*
 * Holds a mutable sender string, assigned from the constructor argument.
 */
package ir.tortarex.chabokdriver.repository.events

class OpenMessengerActivityEvent(sender: String) {
    var sender : String
    init {
        this.sender = sender
    }
}
