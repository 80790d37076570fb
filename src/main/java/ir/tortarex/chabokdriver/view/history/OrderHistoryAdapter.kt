/*
 * Renders orders as cards that show the creation time and date, the invoice cost, the id and a
 * nested list of point addresses. OrderHistoryAdapter binds one OrderClass per row. It hands that
 * order's point addresses to a fresh InsideAdapter on the card's inner RecyclerView. InsideAdapter
 * labels the first address as the origin and the rest as destinations, numbering them only when
 * there are more than two points.
 */
package ir.tortarex.chabokdriver.view.history

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemHistoryBinding
import ir.tortarex.chabokdriver.databinding.ItemHistoryPointBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.getPersianDate
import ir.tortarex.chabokdriver.helpers.Kotlin.getPersianTime
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.Kotlin.toMoneyString
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

/**
 * The lambda given to RvAdapter inflates each row against the parent without attaching it, so the
 * RecyclerView attaches the row itself.
 */
class OrderHistoryAdapter(
    itemsList: ArrayList<OrderClass> = ArrayList(),
    listener: OnItemClickListener<OrderClass>
) : RvAdapter<OrderClass, ItemHistoryBinding>({ parent: ViewGroup ->
    ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}, itemsList, listener) {

    @SuppressLint("SetTextI18n")
    override fun onBindView(
        binding: ItemHistoryBinding,
        item: OrderClass,
        position: Int,
        listener: OnItemClickListener<OrderClass>?
    ) {
      binding.lblFactor.typeface=ApplicationClass.boldTypeFace

        // created_at is nullable, and when it is null the safe calls leave both the time and date
        // labels empty.
        binding.lblTime.text = item.created_at?.getPersianTime()
        binding.lblDate.text = item.created_at?.getPersianDate()


        binding.itemCost.text =   item.invoice.cost.toLong().toMoneyString()
        binding.itemCost.typeface=ApplicationClass.boldTypeFace
        binding.lblCode.text  =   item.id.toString()
        // Bind points using InsideAdapter
        val pointsList = item.points.map { it -> it.address.address }
        binding.recyclerView.init()
        // A new inner adapter is built on every bind because rows are recycled and each must show
        // its own order's points.
        binding.recyclerView.adapter = InsideAdapter(pointsList)

        // Forward clicks on the card to the listener
        binding.crdFactor.setOnClickListener {
            // The listener is nullable, so without one a tap on the card does nothing.
            listener?.onItemClick(item)
        }
    }

    // Built without a listener argument, so point rows only display addresses.
    class InsideAdapter(itemsList: List<String> = ArrayList()) : RvAdapter<String, ItemHistoryPointBinding>(
        { parent: ViewGroup ->
            ItemHistoryPointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        itemsList
    ) {

        @SuppressLint("SetTextI18n")
        override fun onBindView(
            binding: ItemHistoryPointBinding,
            item: String,
            position: Int,
            listener: OnItemClickListener<String>?
        ){
            binding.tvName.typeface=ApplicationClass.boldTypeFace
            binding.tvAddress.text = item

            // Determine the name based on position
            binding.tvName.text = when {
                position == 0 -> "مبدا"
                isMultiPoint() -> "مقصد $position"
                else -> "مقصد"
            }

            // Set text color based on position
            binding.tvName.setTextColor(
                if (position == 0) ContextCompat.getColor(binding.root.context, R.color.colorPrimary)
                else ContextCompat.getColor(binding.root.context, R.color.destination_color)
            )

            // Set the appropriate drawable for the marker icon
            binding.tvIcon.setImageResource(
                if (position == 0) R.drawable.ic_origin else R.drawable.ic_destination
            )
        }

        // Helper to check if there are multiple points
        private fun isMultiPoint() = data.size > 2
    }
}
