/*
 * Holds a location status code, plus either a Retrofit call or a retry count; each constructor
 * sets the fields it does not take to defaults.
 */
package ir.tortarex.chabokdriver.repository.events

import ir.tortarex.chabokdriver.models.Rest.Receive.SendLocationReceiveClass
import retrofit2.Call

class LocationStatusChangeEvent {
    /**
     * Stays -1 unless the (status, retryCount) constructor is used.
     */
    val retryCount : Int
    val status : Int
    val retroCall: Call<out SendLocationReceiveClass?>?

    constructor(status: Int) {
        this.retryCount = -1
        this.status = status
        this.retroCall = null
    }
    constructor(status: Int, call: Call<out SendLocationReceiveClass?>?) {
        this.retryCount = -1
        this.status = status
        this.retroCall = call
    }
    constructor(status: Int, retryCount: Int) {
        this.status = status
        this.retryCount = retryCount
        this.retroCall = null
    }


}
