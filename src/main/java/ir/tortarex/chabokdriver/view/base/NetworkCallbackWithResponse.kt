/*
 * Generic single-method callback that hands a typed response back on completion.
 */
package ir.tortarex.chabokdriver.view.base

interface NetworkCallbackWithResponse<T> {
    fun onRequestFinish(response: T)
}
