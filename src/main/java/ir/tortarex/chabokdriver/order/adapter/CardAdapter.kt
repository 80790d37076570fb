/*
 * Defines a common contract through which a pager exposes its page cards, base elevation and page
 * count.
 */
package ir.tortarex.chabokdriver.order.adapter

import androidx.cardview.widget.CardView

interface CardAdapter {

    companion object {

        const val MAX_ELEVATION_FACTOR = 8
    }

    fun getBaseElevation(): Float

    fun getCardViewAt(position: Int): CardView?

    fun getCount(): Int
}
