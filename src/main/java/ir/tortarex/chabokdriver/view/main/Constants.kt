package ir.tortarex.chabokdriver.view.main

/**
 * Top-level public key string for a stored pause-time value.
 */
val SHARED_KEY_PAUSE = "pauseTime"
