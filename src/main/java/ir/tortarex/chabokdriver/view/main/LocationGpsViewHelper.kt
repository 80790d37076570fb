/*
 * Renders one location status code onto a fixed set of views: the GPS and internet icons, the
 * overall status text, an explanatory action text and a tappable action card. The caller builds a
 * helper for each status with a retry count and a GPS callback, then calls execute with the views.
 * Each call updates only the views its branch names, so every other view keeps whatever an earlier
 * call left. Click handlers come from getStatusClickListener, which maps a status either to the
 * supplied callback or to a system settings screen. okHandle gives the shared good or bad look
 * that most branches finish with.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import ir.tortarex.chabokdriver.R

import timber.log.Timber

/**
 * retryCount matters only in the weak-internet case, and doOnGpsClick runs only when the
 * bad-accuracy action card is tapped.
 */
class LocationGpsViewHelper(
    private val context: Activity,
    private val status: Int,
    private val retryCount: Int,
    private val doOnGpsClick: () -> Unit
) {


    fun execute(
        ivInternet: ImageView,
        ivGps: ImageView,
        tvStatusAction: TextView,
        tvLocationStatus: TextView,
        tvAction: TextView,
        crdActionStatus: CardView,
        lnrGps: LinearLayout,
        lnrInternet: LinearLayout
    ) {

        // These listeners are set on every call, whatever the status. Tapping the GPS icon always
        // opens location settings, and tapping the internet icon always opens the data roaming
        // settings.
        ivGps.setOnClickListener(getStatusClickListener(LOCATION_STATUS.OFF_GPS))
        ivInternet.setOnClickListener(getStatusClickListener(LOCATION_STATUS.NETWORK_OFF))

        Timber.e("status $status")
        // Branches are tested in order and the first equal code wins. Codes with no branch, such
        // as ERROR_INTERNET or WIFI_OFF, change nothing here.
        when {
            status == LOCATION_STATUS.OK -> {

                ivInternet.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked))
                ivGps.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked))
                okHandle(true, tvLocationStatus, crdActionStatus, tvStatusAction)
            }

            status == LOCATION_STATUS.WICK_INTERNET -> {

                ivInternet.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_canceled_line))
                tvStatusAction.setText(R.string.location_status_WEAK_INTERNET)
                crdActionStatus.visibility = View.GONE
                // For example, a retryCount of 1 shows the check text in the primary dark colour,
                // while 2 or more switches to the not-OK text in red.
                if (retryCount >= 2) {

                    tvLocationStatus.setText(R.string.location_status_NOT_OK)
                    tvLocationStatus.setTextColor(getCollor(R.color.redMoney))
                } else {

                    tvLocationStatus.setText(R.string.location_status_CHECK)
                    tvLocationStatus.setTextColor(getCollor(R.color.colorPrimaryDark))
                }
            }

            status == LOCATION_STATUS.LOSE_INTERNET -> {

                ivInternet.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_canceled_line))
                tvStatusAction.setText(R.string.location_status_LOSE_INTERNET)
                okHandle(false, tvLocationStatus, crdActionStatus, tvStatusAction)
                // This must stay after okHandle(false), which makes the card visible. Hiding it
                // again here leaves only the text to explain the lost connection.
                crdActionStatus.visibility = View.GONE
                tvStatusAction.visibility = View.VISIBLE
                tvLocationStatus.visibility = View.VISIBLE
                lnrInternet.visibility = View.VISIBLE
                lnrGps.visibility = View.VISIBLE

            }
            status == LOCATION_STATUS.BAD_ACCURACY -> {

                ivGps.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_canceled_line))
                tvStatusAction.setText(R.string.location_status_BAD_ACCURACY)
                tvAction.setText(R.string.location_status_WEAK_INTERNET_action)
                // Unlike the OFF_GPS and NETWORK_OFF cards, this card hands control to the
                // caller's callback instead of opening a settings screen.
                crdActionStatus.setOnClickListener(getStatusClickListener(LOCATION_STATUS.BAD_ACCURACY))
                okHandle(false, tvLocationStatus, crdActionStatus, tvStatusAction)
            }

            // Only the GPS icon changes here, so the internet icon keeps what an earlier call set;
            // NETWORK_OK below does the same in reverse.
            status == LOCATION_STATUS.GPS_OK -> {
                ivGps.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked))
                okHandle(true, tvLocationStatus, crdActionStatus, tvStatusAction)
            }
            status == LOCATION_STATUS.NETWORK_OK -> {
                ivInternet.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_checked))
                okHandle(true, tvLocationStatus, crdActionStatus, tvStatusAction)
            }


            status == LOCATION_STATUS.OFF_GPS -> {
                ivGps.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_canceled_line))
                tvStatusAction.setText(R.string.location_status_OFF_GPS)
                tvAction.setText(R.string.location_status_OFF_GPS_action)
                crdActionStatus.setOnClickListener(getStatusClickListener(LOCATION_STATUS.OFF_GPS))
                okHandle(false, tvLocationStatus, crdActionStatus, tvStatusAction)
            }

            // This branch does not call okHandle. It shows a waiting icon and red not-OK text, and
            // it hides the action card instead of offering it.
            status == LOCATION_STATUS.ON_GPS -> {
                ivGps.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning_wait))
                tvStatusAction.text = context.getString(R.string.location_status_ON_GPS)
                tvStatusAction.visibility = View.VISIBLE
                crdActionStatus.visibility = View.GONE
                tvLocationStatus.setText(R.string.location_status_NOT_OK)
                tvLocationStatus.setTextColor(getCollor(R.color.redMoney))
            }

            status == LOCATION_STATUS.NETWORK_ON  -> {
                ivInternet.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning_wait))
                tvStatusAction.setText(R.string.location_status_ON_NETWORK)
                tvStatusAction.visibility = View.VISIBLE
                crdActionStatus.visibility = View.GONE
                tvLocationStatus.setText(R.string.location_status_NOT_OK)
                tvLocationStatus.setTextColor(getCollor(R.color.redMoney))
            }
            status == LOCATION_STATUS.NETWORK_OFF -> {
                ivInternet.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_canceled_line))
                tvStatusAction.setText(R.string.location_status_OFF_NETWORK)
                tvAction.setText(R.string.location_status_OFF_NETWORK_action)
                crdActionStatus.setOnClickListener(getStatusClickListener(LOCATION_STATUS.NETWORK_OFF))
                okHandle(false, tvLocationStatus, crdActionStatus, tvStatusAction)
            }


            status == LOCATION_STATUS.WIFI_ON -> {
                // No UI change for this status
            }

            // Sets both icons to waiting and the overall text to not-OK. The card is hidden and
            // the start message is shown.
            status == LOCATION_STATUS.START -> {
                ivGps.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning_wait))
                ivInternet.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning_wait))
                tvLocationStatus.text = context.getString(R.string.location_status_NOT_OK)
                tvLocationStatus.setTextColor(getCollor(R.color.redMoney))
                crdActionStatus.visibility = View.GONE
                tvStatusAction.visibility = View.VISIBLE
                tvStatusAction.setText(R.string.location_status_START)

            }
        }
    }


    /**
     * When isOk is true, the OK text appears in colorPrimaryDark1 and both the card and the action
     * text are hidden. When false, the not-OK text appears in red and both are shown, so any
     * branch that wants the card hidden must hide it after this call.
     */
    private fun okHandle(isOk: Boolean, tvLocationStatus: TextView, crdActionStatus: CardView, tvStatusAction: TextView) {
        if (isOk) {
            tvLocationStatus.text = context.getString(R.string.location_status_OK)
            tvLocationStatus.setTextColor(getCollor(R.color.colorPrimaryDark1))
            crdActionStatus.visibility = View.GONE
            tvStatusAction.visibility = View.GONE
        } else {
            tvLocationStatus.text = context.getString(R.string.location_status_NOT_OK)
            tvLocationStatus.setTextColor(getCollor(R.color.redMoney))
            crdActionStatus.visibility = View.VISIBLE
            tvStatusAction.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null for any other status; passing null to setOnClickListener clears any existing
     * listener.
     */
    private fun getStatusClickListener(status: Int): View.OnClickListener? {

        return when {
            status == LOCATION_STATUS.BAD_ACCURACY -> {
                View.OnClickListener { doOnGpsClick.invoke() }

            }

            status == LOCATION_STATUS.OFF_GPS -> {
                View.OnClickListener { showGpsIntent() }

            }

            status == LOCATION_STATUS.NETWORK_OFF -> {
                View.OnClickListener { showMobileDataIntent() }

            }
            else -> null
        }
    }

    private fun showGpsIntent() {
        val intent1 = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent1)
    }

    private fun showMobileDataIntent() {
        // Opens the system data roaming settings screen. The new-task flag launches it as its own
        // task.
        val intent1 = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent1)
    }

    /**
     * Resolves the colour resource against the activity, so its theme applies.
     */
    private fun getCollor(color: Int): Int {
        return ContextCompat.getColor(context, color)
    }
}
