/*
 * Shows a single-choice list of return points. The row at position 0 is titled as a return to the
 * origin, and later rows as numbered returns to destinations. Tapping a row stores its position as
 * the selection, which gives that row the checked icon and primary title color. Callers read the
 * chosen point's id through selected.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.view.LayoutInflater

import androidx.core.content.ContextCompat

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemPointInChangeReturnBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass

import java.util.Locale

class ChangeReturnPointsAdapter(private val list: List<OrderPointsClass>, selectedItem: Int = 0) :
    ir.tortarex.chabokdriver.helpers.RvAdapter<OrderPointsClass, ItemPointInChangeReturnBinding>(
        { viewGroup -> ItemPointInChangeReturnBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false) }, list
    ) {
    // Holds a list position, not a point id. The init block replaces this zero default with the
    // constructor argument.
    private var selectedItem = 0

    override fun onBindView(
        binding: ItemPointInChangeReturnBinding,
        item: OrderPointsClass,
        position: Int,
        listener: OnItemClickListener<OrderPointsClass>?
    ) {
        // The title number comes straight from the position, so position 2 reads as destination 2.
        binding.tvTitle.text = if (position == 0) "بازگشت به مبدا "
        else String.format(Locale.getDefault(), "بازگشت به مقصد %d", position)
        binding.tvTitle.typeface = ApplicationClass.boldTypeFace

        binding.tvAddress.text = item.address.address

        binding.ivChecked.setImageResource(if (selectedItem == position) R.drawable.ic_checked_item else R.drawable.ic_unchecked_item)
        binding.root.setOnClickListener { v -> setSelectedItem(position) }

        binding.tvTitle.setTextColor(
            if (selectedItem == position) ContextCompat.getColor(
                binding.root.context,
                R.color.colorPrimary
            )
            else ContextCompat.getColor(binding.root.context, R.color.md_grey_500)
        )
    }

    // The stored position is used as an index into list, so an empty list throws when this is
    // read.
    val selected: Int
        get() = list[this.selectedItem].id

    private fun setSelectedItem(selectedItem: Int) {
        this.selectedItem = selectedItem
        // Rebinds every row because the previous and new selections both change their icon and
        // title color.
        notifyDataSetChanged()
    }

    init {
        this.selectedItem = selectedItem
    }
}
