/*
 * Holds top-level mutable state for the marketing screens: a firstCallPlan flag, two private
 * flags, and transition-name strings for driver and customer views.
 */
package ir.tortarex.chabokdriver.view.marketing

var firstCallPlan: Boolean = true

private val isInPageAccountMarker: Boolean = false
private val isInPageDriverMarker: Boolean = false

var transitionName_Driver_img: String = "driver_img"
var transitionName_Driver_LNR: String = "driver_lnr"
var transitionName_Customer_img: String = "customer_img"
var transitionName_Customer_LNR: String = "customer_LNR"
var transitionName_Customer_txt: String = "customer_txt"
var transitionName_Driver_txt: String = "driver_txt"
