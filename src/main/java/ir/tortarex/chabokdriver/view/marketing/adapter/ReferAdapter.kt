/*
 * Renders referral records as rows with the referred user's name, a dialable phone number, a
 * status text, order progress toward a target and the referral date in the Persian calendar.
 * setData replaces the list and redraws every row. ViewHolder.bind does all per-row formatting: it
 * normalises the number, fills the progress bar, hides the goal text once the target is met and
 * converts the date string through PersianCalendar.
 */
package ir.tortarex.chabokdriver.view.marketing.adapter

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ItemReferBinding
import ir.tortarex.chabokdriver.view.marketing.model.ReferModelResponse

import java.text.SimpleDateFormat
import java.util.Locale

class ReferAdapter : RecyclerView.Adapter<ReferAdapter.ViewHolder>() {

    /**
     * Empty until setData is called, so the list shows no rows at first.
     */
    private var list: List<ReferModelResponse> = mutableListOf()

    fun setData(list: List<ReferModelResponse>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemReferBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(
        private val binding: ItemReferBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: ReferModelResponse) {
                binding.tvDriverNameMarket.text = obj.referred_user
                binding.tvDriverNameMarket.typeface = ApplicationClass.boldTypeFace

                // A missing number becomes empty and then just "0"; a number such as 123 becomes
                // 0123, while one already starting with 0 stays as it is.
                val driverNumber = obj.referred_mobile ?: ""
                val formattedNumber = if (driverNumber.startsWith("0")) driverNumber else "0$driverNumber"

                binding.driverNumber.text = formattedNumber
                binding.driverNumber.typeface = ApplicationClass.boldTypeFace
                // Or-ing adds the underline while keeping any paint flags already set, marking the
                // number as tappable.
                binding.driverNumber.paintFlags = binding.driverNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG

                binding.driverNumber.setOnClickListener {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:$formattedNumber")
                    }
                    it.context.startActivity(intent)
                }

                binding.tvMessageRefer.text = obj.status_text
                binding.tvMessageRefer.typeface = ApplicationClass.boldTypeFace

                binding.tvDriverCount.text = "${obj.number_of_orders} سفارش"
                // Shows the order count and then the target, e.g. 3 and 10 for three orders toward
                // a target of ten.
                binding.tvFinalGoalCount.text = "${obj.number_of_orders} از ${obj.target_orders_no} سفارش"

                binding.tvFinalGoalCount.typeface = ApplicationClass.boldTypeFace
                binding.finalGoalProgress.max = obj.target_orders_no
                binding.finalGoalProgress.progress = obj.number_of_orders
                // Returning true consumes every touch event, so the user cannot change the bar's
                // progress.
                binding.finalGoalProgress.setOnTouchListener { _, _ -> true }

                // Once orders reach or pass the target, e.g. 10 of 10, the goal text is hidden but
                // still takes up its space, because INVISIBLE is used rather than GONE.
                binding.tvFinalGoalCount.visibility = if (obj.number_of_orders >= obj.target_orders_no) View.INVISIBLE else View.VISIBLE

                val persianCalendar = PersianCalendar()
                // referral_date must match this pattern; parse throws ParseException on text that
                // does not fit it.
                val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .parse(obj.referral_date)!!
                persianCalendar.time = date

                // The parsed moment is shown as a Persian long date from the calendar library.
                binding.tvDateMarket.text = persianCalendar.persianLongDate
        }

    }
}
