/*
 * Shows the driver's current income after the income request finishes, formatted with the device
 * locale's digit grouping.
 */
package ir.tortarex.chabokdriver.view.main

import android.view.View
import android.widget.TextView

import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverIncomeReceiveClass
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse

import java.text.NumberFormat
import java.util.Locale

class MainMapIncomeCallback(private val tvIncomeNow: TextView, private val activity: MainMapActivity) : NetworkCallbackWithResponse<GetDriverIncomeReceiveClass>{
    override fun onRequestFinish(response: GetDriverIncomeReceiveClass) {
        tvIncomeNow.visibility = View.VISIBLE
        // For example, 125000 becomes 125,000 under an English locale; other locales may use
        // different separators or digits.
        val incomeToman =
            NumberFormat.getNumberInstance(Locale.getDefault()).format(response.data)
        activity.binding.navigation.header.tvIncomeNow.text = incomeToman
    }
}
