/*
 * Lists overload options, each showing a formatted price and an optional title, and passes row
 * taps to the listener.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.view.LayoutInflater
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.databinding.ItemOverloadBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Rest.Receive.OverloadClass

class OverloadAdapter(list: List<OverloadClass.Options>, listener: OnItemClickListener<OverloadClass.Options>?) :
    RvAdapter<OverloadClass.Options, ItemOverloadBinding>({

        val binding = ItemOverloadBinding.inflate(LayoutInflater.from(it.context), it, false)

        binding

    }, list, listener) {

    override fun onBindView(binding: ItemOverloadBinding, item: OverloadClass.Options, position: Int, listener: OnItemClickListener<OverloadClass.Options>?) {

        // The amount goes through Helper.toMoneyString and is then placed before the currency
        // suffix by the format string.
        binding.tvOverloadPrice.text = String.format("%s تومان ", Helper.toMoneyString(item.amount))
        binding.tvOverloadDetails.text = item.title.toString()

        // The details view is visible only when the title has at least one character.
        binding.tvOverloadDetails.visibleByBoolean(item.title.length > 0)

        binding.root.setOnClickListener {

            // With a null listener, a tap does nothing.
            listener?.onItemClick(item)

        }

    }


}
