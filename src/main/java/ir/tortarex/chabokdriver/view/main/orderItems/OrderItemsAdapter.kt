/*
 * Binds a list of ItemClass rows into a checklist through RvAdapter. Each checkbox change is
 * written back into that item's isDone flag. The listener then gets the checked count and the
 * total, both recomputed from the adapter's data on every change.
 */
package ir.tortarex.chabokdriver.view.main.orderItems

import android.view.LayoutInflater
import ir.tortarex.chabokdriver.databinding.ItemOrderItemsDialogBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.V2.ItemClass

class OrderItemsAdapter(
    val list: List<ItemClass>,
    private val checkboxlistener: OnChecksChangeListener,
) :
    RvAdapter<ItemClass, ItemOrderItemsDialogBinding>( {
        ItemOrderItemsDialogBinding.inflate(LayoutInflater.from(it.context),it,false)
    },list) {

    override fun onBindView(
        binding: ItemOrderItemsDialogBinding,
        item: ItemClass,
        position: Int,
        listener: OnItemClickListener<ItemClass>?
    ) {
        binding.tvItemName.text = item.title

        binding.tvItemDesc.text  = item.description
        binding.tvItemPrice.setAmount(item.price)
        // The old listener is cleared before isChecked is set, so restoring a recycled row's state
        // does not fire the previous item's callback and overwrite its isDone.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = item.isDone
        binding.checkbox.setOnCheckedChangeListener { _, b ->
            item.isDone = b
            checkboxlistener.onChange(getSelectedValueCounts(), getAllCount())
        }
        binding.root.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    // Scans every item linearly, so three items with two checked gives 2.
    fun getSelectedValueCounts(): Int {
        var selectedValueCounts = 0
        for (s in data) if (s.isDone) selectedValueCounts++
        return selectedValueCounts
    }

    fun getAllCount(): Int {
        return data.size
    }

    interface OnChecksChangeListener {
        fun onChange(checkedSize: Int, totalSize: Int)
    }


}
