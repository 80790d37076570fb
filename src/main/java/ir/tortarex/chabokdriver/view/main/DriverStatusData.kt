/*
 * Pairs the driver's active flag with a millisecond timestamp that defaults to the moment of
 * creation.
 */
package ir.tortarex.chabokdriver.view.main

data class DriverStatusData(val isActive: Boolean, val timestamp: Long = System.currentTimeMillis())
