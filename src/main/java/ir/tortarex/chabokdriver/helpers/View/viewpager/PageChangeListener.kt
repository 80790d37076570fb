/*
 * Callback that receives the index of a newly selected pager page.
 */
package ir.tortarex.chabokdriver.helpers.View.viewpager

interface PageChangeListener {
    fun onPageSelected(position: Int)
}
