/*
 * Binds each order point to a row showing a label from getPointLabel and an address cut to 25
 * characters, with the address at position 0 shown in the primary colour. The label is worked out
 * from the item's position in the full list. Tapping a row posts a ChangeCameraOnOrderViewEvent
 * with that point's latitude and longitude on the default EventBus, so no click listener is passed
 * to the base adapter.
 */
package ir.tortarex.chabokdriver.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemOrderpointsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.getPointLabel
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.repository.events.ChangeCameraOnOrderViewEvent
import org.greenrobot.eventbus.EventBus

/**
 * The list is kept as a property because getPointLabel needs the whole list, not only the item
 * being bound.
 */
class NewOrderPointAdapter(val list: List<OrderPointsClass>) :
    RvAdapter<OrderPointsClass, ItemOrderpointsBinding>(
        { parent: ViewGroup ->
            ItemOrderpointsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        },
        list
    ) {

    override fun onBindView(
        binding: ItemOrderpointsBinding,
        item: OrderPointsClass,
        position: Int,
        listener: OnItemClickListener<OrderPointsClass>?
    ) {
        binding.tvPointName.text = getPointLabel(position, list)
        val originalAddress = item.address.address
        // A 30-character address shows as its first 25 characters plus "...", 28 characters in
        // all, while one of exactly 25 characters is shown unchanged.
        binding.tvAddress.text = if (originalAddress.length > 25)
            originalAddress.take(25) + "..."
        else originalAddress

        if (position == 0) {
            binding.line.setBackgroundResource(R.drawable.bg_primary)
            binding.tvPointName.setTextColor(
                ContextCompat.getColor(binding.root.context, R.color.colorPrimary)
            )
        }

        binding.root.setOnClickListener {
            EventBus.getDefault().post(
                ChangeCameraOnOrderViewEvent(item.address.lat, item.address.lng)
            )
        }

    }

}
