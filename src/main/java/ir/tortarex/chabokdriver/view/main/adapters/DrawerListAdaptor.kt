package ir.tortarex.chabokdriver.view.main.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import ir.tortarex.chabokdriver.databinding.ItemDrawerlistBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.loadPicasso
import ir.tortarex.chabokdriver.helpers.Kotlin.toMoneyString
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.models.Rest.Receive.DrawerItem

/**
 * Rows of the drawer menu sent by the server. The credit row shows the driver's credit and the
 * campaigns row a badge with the number of active campaigns.
 */
class DrawerListAdaptor(
    private val campaignCount: Int,
    private val context: Activity,
    private val items: List<DrawerItem>,
    private val credit: String
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): DrawerItem = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.let { ItemDrawerlistBinding.bind(it) }
            ?: ItemDrawerlistBinding.inflate(LayoutInflater.from(context), parent, false)
        val item = items[position]

        binding.tvItem.text = item.name
        if (item.icon.isNullOrEmpty()) binding.ivIcon.setImageDrawable(null)
        else binding.ivIcon.loadPicasso(item.icon)

        val isCredit = item.action == CREDIT_ACTION
        binding.tvCredit.visibleByBoolean(isCredit)
        binding.tvToman.visibleByBoolean(isCredit)
        // The credit arrives as text; a number is shown grouped, anything else as it is.
        if (isCredit) binding.tvCredit.text = credit.toLongOrNull()?.toMoneyString() ?: credit

        val showBadge = item.action == CAMPAIGN_ACTION && campaignCount > 0
        binding.tvBadge.visibleByBoolean(showBadge)
        if (showBadge) binding.tvBadge.text = campaignCount.toString()

        binding.ivIsNew.visibility = View.GONE
        return binding.root
    }

    private companion object {
        const val CREDIT_ACTION = "AddCreditActivityV2"
        const val CAMPAIGN_ACTION = "CampaignActivity"
    }
}
