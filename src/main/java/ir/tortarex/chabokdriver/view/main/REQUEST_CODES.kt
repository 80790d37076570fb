/*
 * Distinct integer request codes, 1001 to 1003, for telling returned results apart.
 */
package ir.tortarex.chabokdriver.view.main

object REQUEST_CODES {
    internal val REQUEST_CHECK_SETTINGS = 1003
    val REQUEST_POINTS = 1001
    internal val REQUEST_STARS = 1002
}
