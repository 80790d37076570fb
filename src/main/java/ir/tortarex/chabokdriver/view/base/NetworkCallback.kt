/*
 * Single-method interface that signals completion without passing any value.
 */
package ir.tortarex.chabokdriver.view.base

interface NetworkCallback {
    fun onRequestFinish()
}
