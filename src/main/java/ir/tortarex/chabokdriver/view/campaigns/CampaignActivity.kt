/*
 * Shows the driver's incentive campaigns in a pull-to-refresh list. onCreate inflates the binding,
 * initViews sets up the adapter, refresh gesture and toolbar, and then getData fetches. getData
 * shows a loading box and calls getCurrentDriverCampaign. Its callback hides the box and passes
 * response.data to loadCampaignData. That method sorts by expiry, stops the refresh spinner, and
 * switches between the list and an empty-state message.
 */
package ir.tortarex.chabokdriver.view.campaigns

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ActivityCampaignBinding
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Objects.v3.campaign.CampaignData
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverCampaignReceiveClass
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import ir.tortarex.chabokdriver.view.main.getCurrentDriverCampaign
import java.util.Date

class CampaignActivity : BaseActivity() {
    private lateinit var binding: ActivityCampaignBinding
    private lateinit var campaignAdapter: CampaignAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initViews must run first because the fetch callback reaches the lateinit campaignAdapter
        // through loadCampaignData.
        initViews()
        getData()
    }

    private fun initViews() {
        campaignAdapter = CampaignAdapter()
        binding.recyclerViewCampaign.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewCampaign.adapter = campaignAdapter
        // A pull reruns the same fetch, and loadCampaignData clears the spinner on both the empty
        // and the filled branch.
        binding.campaignRefresher.setOnRefreshListener {
            binding.campaignRefresher.isRefreshing = true
            getData()
        }

        toolbarInit()
    }

    private fun toolbarInit() {
        binding.toolbar.tvTitle.text = "طرح های تشویقی"
        binding.toolbar.tvTitle.typeface = ApplicationClass.boldTypeFace
        binding.toolbar.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun getData() {
        // The loading box is hidden inside onRequestFinish, before the data is rendered.
        MessageBox.ShowLoading(this)
        getCurrentDriverCampaign(this, object : NetworkCallbackWithResponse<GetDriverCampaignReceiveClass> {
            override fun onRequestFinish(response: GetDriverCampaignReceiveClass) {
                MessageBox.HideLoading(this@CampaignActivity)
                loadCampaignData(response.data)
            }
        })
    }

    /**
     * sortedBy is stable, so campaigns with equal expiry keep the server's order, and so do all
     * unparsable ones, since they share the same sentinel date.
     */
    private fun loadCampaignData(campaignData: List<CampaignData>) {
        // Campaigns without a parsable expiry go last
        val campaignData = campaignData.sortedBy { DateTimeParser.parseFullDateTime(it.validTime) ?: Date(Long.MAX_VALUE) }
        if (campaignData.isEmpty()) {
            binding.campaignRefresher.isRefreshing = false

            binding.noCampaignMessage.visibility = View.VISIBLE
            binding.recyclerViewCampaign.visibility = View.GONE
        }
         else {
            binding.campaignRefresher.isRefreshing = false

            binding.noCampaignMessage.visibility = View.GONE
            binding.recyclerViewCampaign.visibility = View.VISIBLE
            // Only this branch hands data to the adapter, so after an empty response the hidden
            // list still holds whatever it showed before.
            campaignAdapter.setData(campaignData)
        }
    }
}
