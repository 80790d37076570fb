/*
 * Shows a screen with a toolbar and a ViewPager2 pager whose pages come from ViewPagerAdapter,
 * with a tab strip above it. onCreate must inflate and set the binding before toolbarInti and
 * setupViewPager run, since both read views from it. TabLayoutMediator then keeps the tab strip
 * and pager in step and builds a custom bold label for each tab.
 */
package ir.tortarex.chabokdriver.view.marketing

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import com.google.android.material.tabs.TabLayoutMediator

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityNewMarketingBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.marketing.adapter.ViewPagerAdapter

class MarketingActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other member reads it; reading it earlier throws because it
     * is lateinit.
     */
    private lateinit var binding: ActivityNewMarketingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewMarketingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarInti()
        setupViewPager()
    }
    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(this)
        binding.pager.adapter = adapter

        // The mediator calls this lambda once for each page position to build that tab; attach()
        // must come after the pager's adapter is set, because it reads the adapter's item count.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            val customView = LayoutInflater.from(this)
                .inflate(R.layout.custom_tab_text, null)
            val tabText = customView.findViewById<TextView>(R.id.tabText)

            // Set the tab title
            tabText.text = when (position) {
                // Titles are fixed by position, so a change to the page order in ViewPagerAdapter
                // needs the same change here; any position past 2 gets an empty label.
                0 -> " اطلاعیه ها "
                1 -> " معرفی سفیر "
                2 -> " معرفی مشتری "
                else -> ""
            }
            tabText.typeface = ApplicationClass.boldTypeFace
            tab.customView = customView
        }.attach()
    } private fun toolbarInti() {
        binding.toolbar.apply {
            tvTitle.text = "معرفی"
            tvTitle.typeface = ApplicationClass.boldTypeFace
            // The back icon goes through the onBackPressed override below, so both back paths
            // behave the same.
            ivBack.setOnClickListener { onBackPressed() }
        }
    }
    override fun onBackPressed() = doOnTry({super.onBackPressed() })

}
