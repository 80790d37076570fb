/*
 * Declares the callbacks for starting, restoring or lacking a stop timer.
 */
package ir.tortarex.chabokdriver.view.main.listeners

interface StopTimeListener {
     fun onNoStopTime()
     fun onStopTimeStart(position : Int)
     fun onStopTimeRestore(stopTime : Long)
}
