/*
 * Shows order options as rows with a title in the bold app typeface and an icon from the model's
 * img resource. Tapping a row hands its OrderOptionModel to the listener.
 */
package ir.tortarex.chabokdriver.order.adapter

import android.view.LayoutInflater
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.OrderOptionsItemBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.RvAdapter

class OrderOptionAdapter(
    itemsList: MutableList<OrderOptionModel> = mutableListOf(),
    listener: OnItemClickListener<OrderOptionModel>
) :
    RvAdapter<OrderOptionModel, OrderOptionsItemBinding>(
        { parent -> OrderOptionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false) },
        itemsList, listener
    ) {

    override fun onBindView(
        binding: OrderOptionsItemBinding,
        item: OrderOptionModel,
        position: Int,
        listener: OnItemClickListener<OrderOptionModel>?
    ) {
        binding.tvOrderOption.text = item.title
        binding.tvOrderOption.typeface = ApplicationClass.boldTypeFace
        binding.ivOrderOption.setImageResource(item.img)
        // The listener comes in nullable, so with no listener a tap does nothing.
        binding.root.setOnClickListener { listener?.onItemClick(item) }
    }
}
