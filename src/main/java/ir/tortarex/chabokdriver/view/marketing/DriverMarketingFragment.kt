/*
 * Shows a driver's referral screen: a list of referred drivers and three half-circle gauges of
 * referral counts. Once the view exists, the list is given a ReferAdapter, and then two
 * independent network calls run: the referral list either fills the adapter or reveals an
 * empty-state card, and the stats response fills the gauges. Pull-to-refresh reuses the same
 * loader, and the add button opens AddDriverMarketingActivity.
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
import ir.tortarex.chabokdriver.databinding.FragmentMarketnigDriverBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.DriverReferralStatusData
import ir.tortarex.chabokdriver.models.Rest.Receive.DriverReferralStatusResponse
import ir.tortarex.chabokdriver.view.marketing.adapter.ReferAdapter
import ir.tortarex.chabokdriver.view.marketing.model.ReferModelResponse
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelList

class DriverMarketingFragment : Fragment() {
    private var _binding: FragmentMarketnigDriverBinding? = null
    /**
     * Non-null view of the binding; it throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMarketnigDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // listHandler must run first, because setData casts the list's adapter to ReferAdapter and
        // would fail if no adapter were set yet.
        listHandler()
        getDriverReferrals()

        binding.tvDumbTitleMarketing.typeface = ApplicationClass.boldTypeFace
        binding.addDriverLabel.typeface = ApplicationClass.boldTypeFace
        binding.addDriver.setOnClickListener { goToNextPage() }

        // The spinner stops as soon as the requests are queued, not when their responses arrive.
        binding.refresher.setOnRefreshListener {
            // Reload the referral data
            getDriverReferrals()
            // Stop the refreshing animation
            binding.refresher.isRefreshing = false
        }
    }

    /**
     * The two requests have no ordering between them, so the list and the gauges may update in
     * either order. The gauge container stays hidden until the stats call returns data.
     */
    private fun getDriverReferrals() {
        MessageBox.ShowLoading(requireActivity())

        // Hide progress container initially
        binding.progressContainer.visibility = View.GONE

        ApplicationClass.get(requireActivity()).apiService.getReferrals(PrefHelper(requireActivity()).uid)
            .enqueue(object : RetrofitCallback<ReferredModelList?>(requireActivity()) {
                override fun onResponseOk(list: ReferredModelList?) {
                    // A null response, null data or an empty list all count as zero rows and show
                    // the empty-state card.
                    if ((list?.data?.size ?: 0) > 0) {
                        setData(list!!.data!!)
                        binding.crdEmptyDriver.visibility = View.GONE
                    } else {
                        binding.crdEmptyDriver.visibility = View.VISIBLE
                    }
                }
            })

        ApplicationClass.get(requireActivity()).apiService.getDriverStats()
            .enqueue(object :
                RetrofitCallback<DriverReferralStatusResponse?>(requireActivity()) {
            override fun onResponseOk(response: DriverReferralStatusResponse?) {
                // The gauges are shown only when the stats carry a data object; otherwise their
                // container stays hidden.
                response?.data?.let {
                    setupProgressBarData(it)
                    binding.progressContainer.visibility = View.VISIBLE
                }
                    ?: run { binding.progressContainer.visibility = View.GONE }
            }
        })
    }

    /**
     * All three gauges use data.all as their max. The introduced gauge passes all as both progress
     * and max, so it is full whenever all is positive. With hired 3 and all 12, the hired gauge
     * sweeps 252 * 3 / 12 = 63 degrees. If all is zero or less, each gauge's max falls back to
     * 100.
     */
    fun setupProgressBarData(data: DriverReferralStatusData) {
        // Hired drivers
        val hiredContainer = binding.root.findViewById<View>(R.id.driverProgressHired)
        setupProgressBar(
            hiredContainer,
            "استخدام شده",
            data.hired,
            data.all,
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        )

        // All introduced drivers
        val referredContainer = binding.root.findViewById<View>(R.id.driverProgressIntroduced)
        setupProgressBar(
            referredContainer,
            "معرفی شده",
            data.all,
            data.all,
            ContextCompat.getColor(requireContext(), R.color.md_grey_900)
        )

        // Drivers still in the hiring stage
        val inHiringContainer = binding.root.findViewById<View>(R.id.driverProgressInHiring)
        setupProgressBar(
            inHiringContainer,
            "مرحله استخدام",
            data.notHired,
            data.all,
            ContextCompat.getColor(requireContext(), R.color.destination_color)
        )
    }

    private fun goToNextPage() {
        startActivity(Intent(requireActivity(), AddDriverMarketingActivity::class.java))

    }

    /**
     * Replaces the rows through the adapter that listHandler installed.
     */
    fun setData(data: List<ReferModelResponse>) {
        val adapter = binding.recyclerViewCustomers.adapter as ReferAdapter
        adapter.setData(data)
    }

    private fun listHandler() {

        binding.apply {
            recyclerViewCustomers.setHasFixedSize(true)
            recyclerViewCustomers.layoutManager = LinearLayoutManager(context)
            recyclerViewCustomers.adapter = ReferAdapter()
        }
    }

    /**
     * The gauge and its label are looked up by fixed ids inside the container, so every container
     * must include both views. setMax runs before setProgress because setProgress clamps against
     * the current max: with an old max of 100, setting progress 150 first would store 100 even
     * after max became 200.
     */
    private fun setupProgressBar(
        container: View,
        label: String,
        progress: Int,
        max: Int,
        color: Int
    ) {
        val progressBar = container.findViewById<HalfCircularProgressBar>(R.id.progressBar)
        val labelTextView = container.findViewById<TextView>(R.id.progressText)

        labelTextView.text = label
        labelTextView.typeface = ApplicationClass.boldTypeFace

        progressBar.setMax(max)
        progressBar.setProgress(progress)
        progressBar.setProgressColor(color)
        progressBar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.darkGrey))
    }

    companion object {
        /**
         * Each call builds a new fragment with bounds-change shared-element transitions and fade
         * enter and exit transitions.
         */
        fun newInstance(isDriver: Boolean = true): DriverMarketingFragment {
            val fragment = DriverMarketingFragment()
            fragment.apply {
                sharedElementEnterTransition = ChangeBounds()
                sharedElementReturnTransition = ChangeBounds()
                enterTransition = Fade(Fade.IN)
                exitTransition = Fade(Fade.OUT)
            }
            return fragment
        }
    }

}
