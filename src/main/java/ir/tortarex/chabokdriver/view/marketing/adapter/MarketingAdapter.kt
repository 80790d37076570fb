/*
 * Shows a list of MarketModel entries in a RecyclerView, picking one of two row layouts for each
 * entry from its status_id. setData or setFakeData replaces the whole backing list and triggers a
 * full refresh. getItemViewType, onCreateViewHolder and onBindViewHolder then each read status_id,
 * so the holder created for a position is the one its bind cast expects. Status 0 rows show a
 * name, a status and a message; every other status uses the second layout, which also draws up to
 * two read-only progress bars toward a first and a final order goal.
 */
package ir.tortarex.chabokdriver.view.marketing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.view.marketing.model.MarketModel

class MarketingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until data is set; it is replaced as a whole and never
     * edited in place.
     */
    private var list: List<MarketModel> = emptyList()

    /**
     * Keeps the passed list itself, not a copy, and redraws every row with notifyDataSetChanged,
     * since no per-item change is computed.
     */
    fun setData(list: ArrayList<MarketModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    /**
     * Fills the list with five entries built locally, so the layouts can be shown without real
     * data; it discards whatever setData stored.
     */
    fun setFakeData() {
        val tempList = ArrayList<MarketModel>()
        tempList.add(MarketModel(0))
        tempList.add(MarketModel(1, 0))
        tempList.add(MarketModel(2, 0, 0))
        tempList.add(MarketModel(0))
        tempList.add(MarketModel(2, 0, 0, 0))
        list = tempList
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // status_id doubles as the view type; a null status_id throws here, so every entry must
        // carry one.
        return list[position].status_id!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 0 maps to the first layout; 1 and any other value, including negatives, share the
        // second layout and holder.
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_market_state_one, parent, false)
                StateOneViewHolder(view)
            }
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_market_state_two, parent, false)
                StateTwoViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_market_state_two, parent, false)
                StateTwoViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Must branch exactly like onCreateViewHolder: the casts below assume status 0 got a
        // StateOneViewHolder and anything else a StateTwoViewHolder, and a mismatch would throw
        // ClassCastException.
        when (list[position].status_id) {
            0 -> (holder as StateOneViewHolder).bind(list[position])
            1 -> (holder as StateTwoViewHolder).bind(list[position])
            else -> (holder as StateTwoViewHolder).bind(list[position])
        }
    }

    override fun getItemCount(): Int = list.size

    class StateOneViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvDriverNameMarket = view.findViewById<TextView>(R.id.tv_driver_name_market)
        private val tvDriverStatusMarket = view.findViewById<TextView>(R.id.tv_driver_status_market)
        private val tvMessageMarket = view.findViewById<TextView>(R.id.tv_message_market)
        private val tvDateDumbMarket = view.findViewById<TextView>(R.id.tv_date_dumb_market)
        private val tvDateMarket = view.findViewById<TextView>(R.id.tv_date_market)

        /**
         * Fills only the three text views; the date views found above are left as inflated.
         */
        fun bind(obj: MarketModel) {
            itemView.findViewById<TextView>(R.id.tv_driver_name_market).text = obj.driver_name
            itemView.findViewById<TextView>(R.id.tv_driver_status_market).text = obj.status_name
            itemView.findViewById<TextView>(R.id.tv_message_market).text = obj.status_Message
        }
    }

    class StateTwoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvDriverNameMarket = view.findViewById<TextView>(R.id.tv_driver_name_market)
        private val tvDriverStatusMarket = view.findViewById<TextView>(R.id.tv_driver_status_market)
        private val tvMessageMarket = view.findViewById<TextView>(R.id.tv_message_market)
        private val tvDriverCountDumb = view.findViewById<TextView>(R.id.tv_driver_count_dumb)
        private val tvDriverCount = view.findViewById<TextView>(R.id.tv_driver_count)
        private val firstGoalProgress =
            view.findViewById<AppCompatSeekBar>(R.id.firstGoalProgress)
        private val tvFirstGoalCount = view.findViewById<TextView>(R.id.tvFirstGoalCount)
        private val ivFirstGoalCount = view.findViewById<ImageView>(R.id.ivFirstGoalCount)
        private val crdFirstGoalCount = view.findViewById<CardView>(R.id.crdFirstGoalCount)
        private val tvFirstGoalMessage = view.findViewById<TextView>(R.id.tv_first_goal_message)
        private val finalGoalProgress =
            view.findViewById<AppCompatSeekBar>(R.id.finalGoalProgress)
        private val tvFinalGoalCount = view.findViewById<TextView>(R.id.tvFinalGoalCount)
        private val ivFinalGoalCount = view.findViewById<ImageView>(R.id.ivFinalGoalCount)
        private val crdFinalGoalCount = view.findViewById<CardView>(R.id.crdFinalGoalCount)
        private val tvFinalGoalMessage = view.findViewById<TextView>(R.id.tv_final_goal_message)
        private val tvDateDumbMarket = view.findViewById<TextView>(R.id.tv_date_dumb_market)
        private val tvDateMarket = view.findViewById<TextView>(R.id.tv_date_market)
        private val ivIcon = view.findViewById<ImageView>(R.id.iv_icon)

        init {
            // Consume touches so the progress bars can't be dragged by the user
            finalGoalProgress.setOnTouchListener { v, event -> true }
            firstGoalProgress.setOnTouchListener { v, event -> true }
        }

        /**
         * Counts are written as text even when the matching view is hidden below.
         */
        fun bind(obj: MarketModel) {
            tvDriverNameMarket.text = obj.driver_name
            tvDriverStatusMarket.text = obj.status_name
            tvMessageMarket.text = obj.status_Message
            tvDriverCount.text = obj.driver_orders.toString()
            tvFinalGoalCount.text = obj.finalGoal.toString()
            tvFinalGoalMessage.text = obj.finalGoalMessage
            tvFirstGoalCount.text = obj.firstGoal.toString()
            tvFirstGoalMessage.text = obj.firstGoalMessage

            // A first goal of 0 means a single stage: the first bar, its card and its message are
            // hidden, and the final bar runs from 0 to finalGoal, for example 12 of 30 with
            // finalGoal 30 and 12 orders.
            if (obj.firstGoal == 0) {
                firstGoalProgress.visibility = View.GONE
                crdFirstGoalCount.visibility = View.GONE
                tvFirstGoalMessage.visibility = View.GONE
                finalGoalProgress.max = obj.finalGoal
                finalGoalProgress.progress = obj.driver_orders
            } else {
                firstGoalProgress.visibility = View.VISIBLE
                crdFirstGoalCount.visibility = View.VISIBLE
                tvFinalGoalMessage.visibility = View.VISIBLE
                firstGoalProgress.max = obj.firstGoal
                firstGoalProgress.progress = obj.driver_orders
                // The final bar covers only the stretch after the first goal. With firstGoal 10,
                // finalGoal 30 and 15 orders, the first bar shows 10 of 10 (15 clamped to max) and
                // the final bar 5 of 20; with 4 orders, its progress of -6 is clamped to 0 by
                // ProgressBar.
                finalGoalProgress.max = obj.finalGoal - obj.firstGoal
                finalGoalProgress.progress = obj.driver_orders - obj.firstGoal
                // Reaching the first goal swaps its count for the icon; INVISIBLE rather than GONE
                // keeps the count's space reserved.
                if (obj.driver_orders >= obj.firstGoal) {
                    tvFirstGoalCount.visibility = View.INVISIBLE
                    ivFirstGoalCount.visibility = View.VISIBLE
                    tvFirstGoalMessage.visibility = View.VISIBLE
                } else {
                    tvFirstGoalCount.visibility = View.VISIBLE
                    ivFirstGoalCount.visibility = View.INVISIBLE
                    tvFirstGoalMessage.visibility = View.GONE
                }
            }

            // Checked for both stages and run after the branches above, so the tvFinalGoalMessage
            // visibility set here is the one shown. Count, icon and message are set on both paths
            // because recycled holders keep the previous row's visibility.
            if (obj.driver_orders >= obj.finalGoal) {
                tvFinalGoalCount.visibility = View.INVISIBLE
                ivFinalGoalCount.visibility = View.VISIBLE
                tvFinalGoalMessage.visibility = View.VISIBLE
            } else {
                tvFinalGoalCount.visibility = View.VISIBLE
                ivFinalGoalCount.visibility = View.INVISIBLE
                tvFinalGoalMessage.visibility = View.GONE
            }
        }
    }
}
