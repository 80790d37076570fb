/*
 * Declares an interface that has no members to implement.
 */
package ir.tortarex.chabokdriver.view.main.listeners

interface mainInterface {

}
