/*
 * Shows the user's referred customers in a list with two half-circle progress gauges, and opens a
 * screen for adding a customer. Once the view exists, an empty ReferAdapter is attached. Then
 * getCustomerReferrals starts two independent async requests: one fills the list or shows the
 * empty card, and the other feeds setupProgressBarData. Each callback checks _binding first,
 * because a reply can arrive after onDestroyView has cleared it. Pull-to-refresh repeats both
 * requests.
 */
package ir.tortarex.chabokdriver.view.marketing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.FragmentMarketingCustomerBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.CustomerReferralStatusData
import ir.tortarex.chabokdriver.models.Rest.Receive.CustomerReferralStatusResponse
import ir.tortarex.chabokdriver.view.marketing.adapter.ReferAdapter
import ir.tortarex.chabokdriver.view.marketing.model.ReferModelResponse
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelList

class CustomerMarketingFragment : Fragment() {
    private var _binding: FragmentMarketingCustomerBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the non-null assertion.
     */
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        _binding = FragmentMarketingCustomerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // survives, which is why the network callbacks test _binding before touching views.
        _binding = null
    }
    companion object {
        /**
         * Sets a bounds animation for shared elements and fades for enter and exit on a new
         * instance, so only instances made here get these transitions.
         */
        fun newInstance() = CustomerMarketingFragment().apply {
            sharedElementEnterTransition = ChangeBounds()
            sharedElementReturnTransition = ChangeBounds()
            enterTransition = Fade(Fade.IN)
            exitTransition = Fade(Fade.OUT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the request starts, since setData casts the current
        // adapter to ReferAdapter and a missing adapter would make that cast throw.
        ListHandler()
        getCustomerReferrals()
        binding.tvDumbTitleMarketing.typeface = ApplicationClass.boldTypeFace
        binding.addCustomerLabel.typeface = ApplicationClass.boldTypeFace
        binding.addCustomer.setOnClickListener { goToNextPage() }

        binding.refresher.setOnRefreshListener {
            getCustomerReferrals()
            // The refresh spinner stops as soon as the requests are queued, not when their replies
            // arrive.
            binding.refresher.isRefreshing = false
        }
    }

    private fun getCustomerReferrals() {
        // The gauges stay hidden until the stats reply decides whether to show them again.
        binding.progressContainer.visibility = View.GONE
        MessageBox.ShowLoading(requireActivity())

        // Referrals are fetched for the uid stored via PrefHelper; both calls run concurrently, so
        // their callbacks can finish in either order.
        val call = ApplicationClass.get(requireActivity()).apiService.getCustomerReferrals(PrefHelper(requireActivity()).uid)
        call.enqueue(object : RetrofitCallback<ReferredModelList?>(requireActivity()) {
            override fun onResponseOk(response: ReferredModelList?) {
                if (_binding == null) return
                val data = response?.data

                // Null data and an empty list both show the empty-customer card, and in that case
                // the list keeps whatever rows it already had.
                if (data!=null && data.isNotEmpty()) {
                    setData(data)
                    binding.crdEmptyCustomer.visibility = View.GONE
                } else {
                    binding.crdEmptyCustomer.visibility = View.VISIBLE
                }
            }

        })

        val callProgress = ApplicationClass.get(requireActivity()).apiService.getCustomerStats()
        callProgress.enqueue(object : RetrofitCallback<CustomerReferralStatusResponse?>(requireActivity()) {
            override fun onResponseOk(response: CustomerReferralStatusResponse?) {
                if (_binding == null) return
                val data = response?.data

                if (data!=null) {
                    setupProgressBarData(data)
                    binding.progressContainer.visibility = View.VISIBLE
                } else {
                    binding.progressContainer.visibility = View.GONE
                }
            }

        })
    }

    /**
     * Both gauges use data.all as their maximum, so the introduced gauge is drawn full and the
     * active gauge shows active out of all; with all=10 and active=4, it fills 4 of 10.
     */
    internal fun setupProgressBarData(data : CustomerReferralStatusData) {

        val introducedView: View = binding.root.findViewById(R.id.customerProgressIntroduced)
        setupProgressBar(
            introducedView,
            "معرفی شده",
            data.all,
            data.all,
            ContextCompat.getColor(requireContext(), R.color.md_grey_900)
        )
        val activeView: View = binding.root.findViewById(R.id.customerProgressActive)
        setupProgressBar(
            activeView,
            "مشتری های فعال",
            data.active,
            data.all,
            ContextCompat.getColor(requireContext(), R.color.destination_color)
        )

    }

    private fun goToNextPage() {
        val intent = Intent(requireActivity(), AddCustomerMarketingActivity::class.java)
        startActivity(intent)
    }
    private fun ListHandler() {
        binding.recyclerViewCustomers.setHasFixedSize(true)
        binding.recyclerViewCustomers.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewCustomers.adapter = ReferAdapter()
    }

    internal fun setData(data: List<ReferModelResponse>) {
        (binding.recyclerViewCustomers.adapter as ReferAdapter).setData(data)
    }

    /**
     * Both gauge containers reuse the same inner ids, so the lookups are scoped to the given view
     * rather than the fragment root; the label is bold and the track color is fixed to darkGrey.
     */
    private fun setupProgressBar(view: View, label: String, progress: Int, max: Int, progressColor: Int) {
        val progressBar = view.findViewById<HalfCircularProgressBar>(R.id.progressBar)
        val progressText = view.findViewById<TextView>(R.id.progressText)
        progressText.text = label
        progressText.typeface = ApplicationClass.boldTypeFace
        progressBar.setMax(max)
        progressBar.setProgress(progress)
        progressBar.setProgressColor(progressColor)
        progressBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.darkGrey))
    }

}
