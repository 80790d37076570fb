package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData

import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverReceiveClass
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse

import timber.log.Timber

/**
 * LiveData that polls driver status and notifies when driver.is_active changes.
 * Polls with a backoff that grows while the status stays the same.
 */
class DriverStatusLiveData(
    private val activity: Activity,
    private val driverId: Int,
    private val initialInterval: Long = 30000L // Start with 30s polling
) : LiveData<DriverStatusData>() {

    private var pollHandler: Handler? = null
    private var pollRunnable: Runnable? = null
    private var isPolling = false
    private var pollGeneration = 0
    private var currentStatus: DriverStatusData? = null

    // Polling intervals
    private var currentInterval = initialInterval
    /**
     * Used only as the retry delay after a failed poll.
     */
    private val minInterval = 15000L        // 15s minimum
    private val maxInterval = 120000L       // 2min maximum
    private val fastInterval = 10000L       // 10s for status changes
    private var successfulPolls = 0
    /**
     * After 6 unchanged polls in a row the interval doubles, capped at maxInterval. From 30s it
     * becomes 60s after 3 minutes, then 120s after 6 more minutes.
     */
    private val maxSuccessfulPolls = 6      // Double interval every 6 successful polls

    override fun onActive() {
        super.onActive()
        Timber.d("DriverStatusLiveData activated - starting polling")
        startPolling()
    }

    override fun onInactive() {
        super.onInactive()
        Timber.d("DriverStatusLiveData cleared - stopping polling")
        stopPolling()
    }

    /**
     * Keeps a single poll chain even if startPolling is reached twice.
     */
    private fun startPolling() {
        if (isPolling) return

        isPolling = true
        // Posted runnables run on the main thread.
        pollHandler = Handler(Looper.getMainLooper())

        // Start immediate poll
        pollDriverStatus()
    }

    private fun stopPolling() {
        isPolling = false
        pollGeneration++
        pollRunnable?.let { pollHandler?.removeCallbacks(it) }
        pollHandler = null
        pollRunnable = null

        // Reset state
        currentInterval = initialInterval
        successfulPolls = 0
    }

    private fun scheduleNextPoll() {
        if (!isPolling) return

        pollRunnable = Runnable {
            if (isPolling) {
                pollDriverStatus()
            }
        }

        // pollHandler is null after stopPolling, so a late response queues nothing.
        pollHandler?.postDelayed(pollRunnable!!, currentInterval)
        Timber.v("Next driver status poll scheduled in ${currentInterval / 1000}s")
    }

    private fun pollDriverStatus() {
        Timber.v("Polling driver status for driver ID: $driverId")
        val generation = ++pollGeneration

        try {
            // The chain continues from onRequestFinish, from a failed request or from the catch
            // below, and each path ends in scheduleNextPoll. A response that returns after
            // stopPolling or after a newer poll belongs to an old chain and is ignored.
            activity.getDriverRetro(driverId, object : NetworkCallbackWithResponse<GetDriverReceiveClass?> {
                override fun onRequestFinish(response: GetDriverReceiveClass?) {
                    if (generation == pollGeneration) handleDriverResponse(response!!, true)
                }
            }) { if (generation == pollGeneration) handleRequestFailure("request failed") }
        } catch (e: Exception) {
            Timber.e(e, "Error calling getDriverRetro")
            handleRequestFailure(e.message)
        }
    }

    private fun handleDriverResponse(response: GetDriverReceiveClass, success: Boolean) {
        try {
            // A missing field throws here and is handled as a failed poll, retried after
            // minInterval.
            val newStatus = DriverStatusData(isActive = response.data.driver.isActive)

            // Check if status changed
            if (hasStatusChanged(currentStatus, newStatus)) {
                Timber.i("Driver status changed: ${currentStatus?.isActive} -> ${newStatus.isActive}")
                currentStatus = newStatus
                // postValue can be called from any thread, and observers get the value on the main
                // thread.
                postValue(newStatus) // This will trigger observers

                // When status changes, poll more frequently for a while
                currentInterval = fastInterval
                // Restart counting so the 10s interval doubles back up: 20s, 40s, 80s, 120s.
                successfulPolls = 0
            } else if (success) {
                // Successful poll, gradually increase interval
                successfulPolls++
                adjustPollingInterval()
            }

            // Schedule next poll
            scheduleNextPoll()

        } catch (e: Exception) {
            Timber.e(e, "Error handling driver response")
            handleRequestFailure("Response parsing error: ${e.message}")
        }
    }

    private fun handleRequestFailure(errorMessage: String?) {
        Timber.w("Driver status poll failed: $errorMessage")

        // On failure, use more frequent polling for retry
        currentInterval = minInterval
        successfulPolls = 0

        // Still schedule next poll
        scheduleNextPoll()
    }

    /**
     * Check if driver status has changed
     */
    private fun hasStatusChanged(old: DriverStatusData?, new: DriverStatusData): Boolean {
        // The first response always posts, so observers receive an initial value.
        if (old == null) return true
        return old.isActive != new.isActive
    }

    /**
     * Adjusts polling interval based on success rate
     */
    private fun adjustPollingInterval() {
        if (successfulPolls >= maxSuccessfulPolls && currentInterval < maxInterval) {
            // Double the interval on stable connection
            currentInterval = (currentInterval * 2).coerceAtMost(maxInterval)
            successfulPolls = 0
            Timber.d("Polling interval increased to ${currentInterval / 1000}s")
        }
    }

    /**
     * Manually pause polling
     */
    fun pausePolling() {
        // isPolling stays true, so a null pollRunnable marks the paused state. A request already
        // in flight still schedules a new poll when it returns.
        if (isPolling) {
            Timber.d("Pausing driver status polling")
            pollRunnable?.let { pollHandler?.removeCallbacks(it) }
            pollRunnable = null
        }
    }

    /**
     * Resume polling after a pause
     */
    fun resumePolling() {
        if (isPolling && pollRunnable == null) {
            Timber.d("Resuming driver status polling")
            currentInterval = fastInterval // Poll faster for a bit after resume
            pollDriverStatus()
        }
    }
}
