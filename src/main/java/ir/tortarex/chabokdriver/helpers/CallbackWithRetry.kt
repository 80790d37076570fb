package ir.tortarex.chabokdriver.helpers

import retrofit2.Call
import retrofit2.Callback
import timber.log.Timber

/**
 * A Retrofit callback that sends a failed call again, up to [retries] more times. Each new try
 * reports [weakInternet] with its number; once the tries are used up [loseInternet] runs instead.
 * Subclasses handle the answer in onResponse.
 */
abstract class CallbackWithRetry<T>(private val retries: Int) : Callback<T> {

    private var retryCount = 0

    override fun onFailure(call: Call<T>, t: Throwable) {
        Timber.e(t)
        if (retryCount++ < retries) {
            weakInternet(retryCount)
            // A call runs only once, so a clone carries the retry; this callback keeps the count.
            call.clone().enqueue(this)
        } else {
            loseInternet(call)
        }
    }

    open fun weakInternet(retryCount: Int) {
    }

    open fun loseInternet(call: Call<T>) {
    }
}
