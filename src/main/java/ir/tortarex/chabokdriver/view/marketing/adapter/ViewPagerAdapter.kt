/*
 * Supplies a ViewPager2 with three fixed pages: main marketing at position 0, driver at 1 and
 * customer at 2. FragmentStateAdapter calls createFragment when a page is needed, and getItemCount
 * keeps requests within 0 to 2, so the exception is thrown only for positions outside that range.
 */
package ir.tortarex.chabokdriver.view.marketing.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import ir.tortarex.chabokdriver.view.marketing.CustomerMarketingFragment
import ir.tortarex.chabokdriver.view.marketing.DriverMarketingFragment
import ir.tortarex.chabokdriver.view.marketing.MainMarketingFragment

class ViewPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> MainMarketingFragment()
            1 -> DriverMarketingFragment()
            2 -> CustomerMarketingFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
