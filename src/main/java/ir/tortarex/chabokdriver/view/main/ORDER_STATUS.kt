/*
 * String values for order states, kept as companion constants of a source-only annotation; note
 * that CANCELED holds "cancelled".
 */
package ir.tortarex.chabokdriver.view.main

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class ORDER_STATUS {
    companion object {
        val ACCEPTED = "accepted"
        val STARTED = "started"
        val COMPLETED = "completed"
        val CANCELED = "cancelled"
    }
}
