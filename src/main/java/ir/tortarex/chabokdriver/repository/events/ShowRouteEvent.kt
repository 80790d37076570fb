/*
 * Carries a latitude and longitude pair as immutable double values.
 */
package ir.tortarex.chabokdriver.repository.events

class ShowRouteEvent (val lat : Double , val lng : Double){
}
