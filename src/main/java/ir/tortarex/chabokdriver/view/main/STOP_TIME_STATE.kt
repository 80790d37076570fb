/*
 * Integer stop-time states 0 to 2, grouped under a source-retained annotation.
 */
package ir.tortarex.chabokdriver.view.main

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class STOP_TIME_STATE {
    companion object{
        val START = 0
        val FINISH = 1
        val RESTORE = 2
    }
}
