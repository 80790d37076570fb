/*
 * Empty class with no fields, members or constructor parameters.
 */
package ir.tortarex.chabokdriver.repository.events

class EventTest {
}
