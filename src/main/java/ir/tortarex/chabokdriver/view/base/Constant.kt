/*
 * Top-level build switches, server base URLs and a mutable fixed map coordinate.
 */
package ir.tortarex.chabokdriver.view.base

import com.google.android.gms.maps.model.LatLng

val IS_DEVELOP = false
val IS_V3 = true

val developeUrl = "https://dev.example:8043"
val proUrl = "https://old.example"
val v2Url = "https://old.example"
val v3Url = "https://api.example"

var DEVELOP_LOCATION = LatLng(32.646499, 51.667895)
