/*
 * Holds a mutable credit string, assigned from the constructor argument.
 */
package ir.tortarex.chabokdriver.repository.events

class CreditOrderEvent(credit: String) {
    var credit : String
    init {
        this.credit = credit
    }
}
