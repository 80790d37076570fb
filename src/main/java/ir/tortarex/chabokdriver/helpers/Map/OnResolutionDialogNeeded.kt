/*
 * Callback that passes a resolvable Play Services error on for its resolution dialog.
 */
package ir.tortarex.chabokdriver.helpers.Map

import com.google.android.gms.common.api.ResolvableApiException

interface OnResolutionDialogNeeded {
    fun onResolutionDialogNeeded(resolvable: ResolvableApiException)
}
