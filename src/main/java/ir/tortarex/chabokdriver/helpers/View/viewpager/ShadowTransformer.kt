/*
 * Raises the elevation, and optionally the scale, of cards in a ViewPager as it scrolls, so the
 * card nearer the centre stands out. It registers itself as the pager's page change listener on
 * creation. It reads cards and the base elevation from CardAdapter and forwards page selections to
 * the given PageChangeListener.
 */
package ir.tortarex.chabokdriver.helpers.View.viewpager

import android.view.View

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import ir.tortarex.chabokdriver.order.adapter.CardAdapter

class ShadowTransformer(
    private val viewPager: ViewPager,
    private val cardAdapter: CardAdapter,
    private val listener: PageChangeListener
) : ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private var lastOffset: Float = 0f
    private var scalingEnabled: Boolean = false

    init {
        viewPager.addOnPageChangeListener(this)
    }

    /**
     * Only a change of state animates: enabling grows the current card to 1.12 and disabling
     * returns it to 1. A repeated call just stores the flag.
     */
    fun enableScaling(enable: Boolean) {
        if (scalingEnabled && !enable) {
            val card = cardAdapter.getCardViewAt(viewPager.currentItem)
            if (card != null) {
                card.animate().scaleY(1f)
                card.animate().scaleX(1f)
            }
        } else if (!scalingEnabled && enable) {
            val card = cardAdapter.getCardViewAt(viewPager.currentItem)
            if (card != null) {
                card.animate().scaleY(1.12f)
                card.animate().scaleX(1.12f)
            }
        }
        scalingEnabled = enable
    }

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        val baseElevation = cardAdapter.getBaseElevation()

        // A falling offset means the user is scrolling back, so the pair of cards and the fraction
        // are swapped. Example with base elevation 2, scrolling forward at offset 0.25: realOffset
        // is 0.25, the card at position gets elevation 12.5 and scale 1.075, and the card at
        // position+1 gets 5.5 and 1.025.
        val leftPosition = if (lastOffset > offset) position + 1 else position
        val rightPosition = if (lastOffset > offset) position else position + 1
        val realOffset = if (lastOffset > offset) 1 - offset else offset

        // On the last page position+1 is out of range, so nothing is updated, lastOffset included.
        if (leftPosition <= cardAdapter.getCount() - 1 && rightPosition <= cardAdapter.getCount() - 1) {
            val cardLeft: CardView? = cardAdapter.getCardViewAt(leftPosition)
            if (cardLeft != null) {
                if (scalingEnabled) {
                    cardLeft.scaleX = (1 + 0.1 * (1 - realOffset)).toFloat()
                    cardLeft.scaleY = (1 + 0.1 * (1 - realOffset)).toFloat()
                }

                cardLeft.cardElevation = baseElevation * 7f * (1 - realOffset) + baseElevation
            }

            val cardRight: CardView? = cardAdapter.getCardViewAt(rightPosition)
            if (cardRight != null) {
                if (scalingEnabled) {
                    cardRight.scaleX = (1 + 0.1 * (realOffset)).toFloat()
                    cardRight.scaleY = (1 + 0.1 * (realOffset)).toFloat()
                }

                cardRight.cardElevation = baseElevation + 7f * baseElevation * realOffset
            }
            lastOffset = offset
        }
    }

    override fun onPageSelected(position: Int) {
        listener.onPageSelected(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun transformPage(page: View, position: Float) {
    }
}
