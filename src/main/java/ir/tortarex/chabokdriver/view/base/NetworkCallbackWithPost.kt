/*
 * Generic single-method callback that hands a value of type T back on completion.
 */
package ir.tortarex.chabokdriver.view.base

interface NetworkCallbackWithPost<T> {
    fun onRequestFinish(postData: T)
}
