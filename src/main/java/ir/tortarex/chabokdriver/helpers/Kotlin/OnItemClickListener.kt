package ir.tortarex.chabokdriver.helpers.Kotlin

/**
 * Receives the item of a tapped row.
 */
interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
