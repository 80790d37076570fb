/*
 * Diagnose response handler that ignores the body and only logs at error level.
 */
package ir.tortarex.chabokdriver.view.main

import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse

import kotlin.Unit

import timber.log.Timber

internal var MainMapDiagnoseCallback: (EmptyResponse) -> Unit = { Timber.e( "Diagnose sanded") }
