/*
 * Holds mutable lat and lng, copied from constructor arguments in init.
 */
package ir.tortarex.chabokdriver.repository.events

class ChangeCameraOnOrderViewEvent (lat : Double , lng : Double){
    var lat : Double
    var lng : Double
    init {
        this.lat = lat
        this.lng = lng
    }
}
