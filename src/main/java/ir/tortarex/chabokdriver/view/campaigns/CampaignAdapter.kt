/*
 * Fills one campaign card per item with title, description, remaining-time and expiry text, the
 * reward amount, and a progress bar of completed versus required rides. The constructor passes
 * RvAdapter a lambda that inflates CardCampaignBinding under the parent, plus the backing list.
 * onBindView fills a given card. The progress marker is placed inside a post block, because the
 * bar's width is only known after layout.
 */
package ir.tortarex.chabokdriver.view.campaigns

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.text.HtmlCompat
import ir.tortarex.chabokdriver.databinding.CardCampaignBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.v3.campaign.CampaignData
import java.text.NumberFormat
import java.util.Locale

class CampaignAdapter (itemsList: ArrayList<CampaignData> = ArrayList()) : RvAdapter<CampaignData, CardCampaignBinding>({ parent: ViewGroup ->
    CardCampaignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}, itemsList) {

    override fun onBindView(
        binding: CardCampaignBinding,
        item: CampaignData,
        position: Int,
        listener: OnItemClickListener<CampaignData>?,
    ) {
        binding.tvCampaignTitle.text = item.campaignName
        binding.tvCampaignDescription.text = item.description

        val remaining = DateTimeParser.getTimeRemaining(item.validTime)
        binding.tvRemainTime.text = remaining
        val timeDescription = DateTimeParser.convertToPersianDate(item.validTime)
        binding.tvCampaignTimeDescription.text = timeDescription

        // Groups digits by the device's default locale, e.g. 860000 shows as 860,000 under an
        // English locale.
        val formattedAmount = NumberFormat.getNumberInstance(Locale.getDefault()).format(item.giftAmount.toInt())
        binding.tvReward.text = formattedAmount

        val rideCount = item.orderCount
        binding.circleEndValue.text = rideCount.toString()
        val startPoint = item.orderUntilNow
        val progressBar = binding.progressHorizontal

        // Wait for layout so the bar width is known before positioning the marker
        progressBar.post {
            val v = progressBar.width
            // max is set before progress because ProgressBar clamps progress to the current max,
            // which could otherwise clip startPoint.
            progressBar.max = rideCount
            progressBar.progress = startPoint
            if (v > 0) {
                // Integer division, so rideCount must be above 0; e.g. width 600, startPoint 5,
                // rideCount 12 gives 600*5/12 = 250.
                val p2 = (v * startPoint) / rideCount
                val np = binding.circlePointContainer.layoutParams as FrameLayout.LayoutParams
                // Subtracting half the container width centers the marker on the point, e.g. 250
                // minus 40/2 gives a margin of 230.
                np.marginStart = p2 - binding.circlePointContainer.width / 2
                binding.circlePointContainer.layoutParams = np
                binding.labelPoint.text = "$startPoint"
                // The end label shows the formatted amount over the currency word, both bold, on
                // two lines.
                binding.labelEndpoint.text = HtmlCompat.fromHtml("<b>$formattedAmount</b><br/><b>تومان</b>", HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }
    }
}
