/*
 * Empty class with no fields; only its type carries meaning.
 */
package ir.tortarex.chabokdriver.repository.events

class LogoutEvent {
}
