/*
 * Request body carrying a single stop_time value as a Long.
 */
package ir.tortarex.chabokdriver.models.Rest.Send

import com.google.gson.annotations.SerializedName

class PostStopTime(
    @SerializedName("stop_time")
    var stop_time: Long
)
