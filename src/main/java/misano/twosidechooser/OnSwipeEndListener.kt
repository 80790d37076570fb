/*
 * Two callbacks, accept and ignore, reporting how a swipe ended.
 */
package misano.twosidechooser

interface OnSwipeEndListener {
    fun onAccept()
    fun onIgnore()
}
