/*
 * Receives SMS Retriever broadcasts and forwards them to a listener set by the caller: on success
 * it passes the consent intent from the extras, and on timeout it signals failure. Other actions,
 * missing extras or status, and other status codes are ignored, as is every event while no
 * listener is set.
 */
package ir.tortarex.chabokdriver.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsReceiver : BroadcastReceiver() {

    var smsReceiverListener: SmsReceiverListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras: Bundle = intent.extras ?: return
            // If the status is absent or not a Status, handling ends here.
            val status = extras[SmsRetriever.EXTRA_STATUS] as? Status ?: return
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent: Intent? =
                        extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    // consentIntent may be null, and the listener receives it as it is.
                    smsReceiverListener?.onSuccess(consentIntent)
                }

                CommonStatusCodes.TIMEOUT -> smsReceiverListener?.onFailure()
            }
        }
    }

    interface SmsReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }
}
