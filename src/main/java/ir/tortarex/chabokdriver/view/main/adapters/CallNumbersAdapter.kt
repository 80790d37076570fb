/*
 * Shows each phone-number string as the text of a list row. A tap on the row passes that same
 * string to the optional click listener.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.view.LayoutInflater

import ir.tortarex.chabokdriver.databinding.ItemCallBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener

class CallNumbersAdapter(itemList: List<String>, listener: OnItemClickListener<String>?) :
    ir.tortarex.chabokdriver.helpers.RvAdapter<String, ItemCallBinding>(
        { viewGroup -> ItemCallBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false) }, itemList, listener
    ) {
    override fun onBindView(
        binding: ItemCallBinding,
        item: String,
        position: Int,
        listener: OnItemClickListener<String>?
    ) {
        binding.tvNumber.text = item
        // The lambda captures this row's item, so the callback gets the tapped number. A null
        // listener makes the tap do nothing.
        binding.root.setOnClickListener { l ->
            listener?.onItemClick(item)
        }
    }
}
