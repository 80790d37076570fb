/*
 * Parses stop-time records stored as "!"-separated strings and turns them into listener calls or
 * total stop minutes. Start times are SystemClock.elapsedRealtime milliseconds, so a record is
 * only meaningful within the same device boot.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.os.SystemClock

import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.view.main.listeners.StopTimeListener

import java.util.concurrent.TimeUnit

class StopTimeHelper(private val listener: StopTimeListener, private var context: Activity) {

    fun start(position: Int) {
        listener.onStopTimeStart(position)
    }

    fun finish() {
        listener.onNoStopTime()
    }

    /**
     * Only the start time field, at index 1, is used here.
     */
    fun restore(value: String) {
        val parts = value.split("!")
        val startTime = parts[1].toLong()
        listener.onStopTimeRestore(startTime)

    }

    fun sendStopTime(stopTime: String, listener: (stopType: Int, id: Int, time: Long) -> Unit) {
        // Expects id!startTime!stopType!stopMinute, and missing or non-numeric fields throw. For
        // example, with a start of 1000000 and now 1450000, 450000 ms truncates to 7 minutes;
        // adding a stopMinute of 3 gives 10.
        val parts = stopTime.split("!")
        val id = parts[0].toInt()
        val startTime = parts[1].toLong()
        val stopType = parts[2].toInt()
        val stopMinute = parts[3].toInt()

        val runTime =
            SystemClock.elapsedRealtime() - startTime

        val allStopMinutes =
            TimeUnit.MILLISECONDS.toMinutes(runTime) + stopMinute

        listener(stopType, id, allStopMinutes)
    }

    @Deprecated("use sendStopTime")
    fun sendStopTimeV1(stopTime: String, order: OrderClass, listener: (Int, Long) -> Unit) {
        val parts = stopTime.split("!").dropLastWhile { it.isEmpty() }
        val id = parts[0].toInt()
        val startTime = parts[1].toLong()

        val runTime =
            SystemClock.elapsedRealtime() - startTime


        var passiveTimeMin =
            TimeUnit.MILLISECONDS.toMinutes(runTime)


        // Adds the stored stop_time of every point whose id matches, skipping empty values.
        for (point in order.points) {
            if (point.id == id) {
                if (point.stop_time != "") passiveTimeMin += point.stop_time.toLong()
            }
        }



        listener(id, passiveTimeMin)
    }
}
