/*
 * Binds each OrderClass to an item row showing the customer name, the order id, the status and a
 * nested list of that order's point addresses. Tapping the row or any address in the nested list
 * goes through the same private click path. After the delay helper's 500 wait, that path notifies
 * the optional listener and then posts an OtherOrderSelectedEvent with the row position and order
 * id on the default EventBus.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.view.LayoutInflater
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ItemOtherOrderBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.delay
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.repository.events.OtherOrderSelectedEvent
import org.greenrobot.eventbus.EventBus

class OrdersAdapter(
    list: List<OrderClass>,
    listener: OnItemClickListener<OrderClass>?
) : RvAdapter<OrderClass, ItemOtherOrderBinding>({

    val binding = ItemOtherOrderBinding.inflate(LayoutInflater.from(it.context), it, false)

    binding

}, list, listener) {

    override fun onBindView(binding: ItemOtherOrderBinding, item: OrderClass, position: Int, listener: OnItemClickListener<OrderClass>?) {

        binding.tvCustomerName.text = item.customer.name
        binding.tvCustomerName.typeface = ApplicationClass.boldTypeFace
        binding.tvCode.typeface = ApplicationClass.boldTypeFace
        binding.tvCode.text = " شناسه سفارش: " + item.id
        // The fixed prefix and its trailing space are added only when isCompleted is true;
        // otherwise the text is just the status title.
        binding.tvStatus.text = (if (item.isCompleted) "(در انتظار نظردهی)" + " " else "") + item.status.title
        binding.tvStatus.typeface = ApplicationClass.boldTypeFace

        //setup addresses
        binding.rvAddresses.init()
        // A new nested adapter is built on every bind, with addresses in the same order as
        // item.points.
        binding.rvAddresses.adapter = SimplePointAddressAdapter(item.points.map { it.address.address }, object : OnItemClickListener<String> {
            override fun onItemClick(addressItem: String) {

                // The tapped address string is ignored, so an address tap acts the same as a tap
                // on the whole order.
                click(binding, item, position, listener)

            }
        })

        binding.root.setOnClickListener {

            click(binding, item, position, listener)

        }


    }

    private fun click(binding: ItemOtherOrderBinding, item: OrderClass, position: Int, listener: OnItemClickListener<OrderClass>?) {

        // Both the listener call and the event post run inside the delayed block, so neither
        // happens at tap time.
        binding.root.context.delay(500) {

            listener?.onItemClick(item)

            EventBus.getDefault().post(OtherOrderSelectedEvent(position, item.id))

        }

    }

}
