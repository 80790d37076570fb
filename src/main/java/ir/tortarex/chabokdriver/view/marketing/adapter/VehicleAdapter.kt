/*
 * Shows vehicle entries as toggleable cards in a flexbox list and, when a container is supplied,
 * adds a row with small, medium and large buttons to that container for each selected entry.
 * Selection is held as adapter positions in selectedItems, while size choices are keyed by item id
 * in selectedSizes. A card click toggles the position, adds or removes the matching row, calls the
 * listener, rebinds every card and updates the label's visibility. The two getters turn the
 * selected positions back into ids, or into OrderVolume values with "Not_Selected" where no size
 * was picked.
 */
package ir.tortarex.chabokdriver.view.marketing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.flexbox.FlexboxLayoutManager

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemVehacleReferBinding
import ir.tortarex.chabokdriver.databinding.LoadItemBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.view.marketing.model.OrderVolume

class VehicleAdapter(
    itemsList: ArrayList<VehicleClass> = ArrayList(),
    private val parentView: View? = null,
    private val containerView: LinearLayout? = null,
    private val label: TextView? = null
) : RvAdapter<VehicleClass, ItemVehacleReferBinding>(
    { ItemVehacleReferBinding.inflate(LayoutInflater.from(it.context), it, false) },
    itemsList,
) {
    // Holds adapter positions, not item ids; onBindView reads it to pick colors, and both getters
    // index data with it, in insertion order since mutableSetOf keeps it.
    private val selectedItems = mutableSetOf<Int>()
    // Maps an item id to "small", "medium" or "large"; an id is present only while one size button
    // of its row is chosen.
    private val selectedSizes = mutableMapOf<Int, String>()

    override fun onBindView(
        binding: ItemVehacleReferBinding,
        item: VehicleClass,
        position: Int,
        listener: OnItemClickListener<VehicleClass>?
    ) {
        binding.tvVehacleItem.text = item.title
        binding.tvVehacleItem.typeface = ApplicationClass.boldTypeFace

        // Set flexbox properties to ensure items share remaining space equally
        val layoutParams = binding.root.layoutParams
        if (layoutParams is FlexboxLayoutManager.LayoutParams) { // Ensure it's a FlexboxLayoutManager.LayoutParams
            layoutParams.flexGrow = 1f
            layoutParams.flexShrink = 1f
        }

        // Both branches set color and background, so a recycled view never keeps the look of the
        // card it showed before.
        if (selectedItems.contains(position)) {
            binding.tvVehacleItem.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.context.resources,
                    R.color.colorPrimary, null
                )
            )
            binding.tvVehacleItem.setBackgroundResource(R.drawable.bg_income_card1)
        } else {
            binding.tvVehacleItem.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.context.resources,
                    R.color.darkGrey, null
                )
            )
            binding.tvVehacleItem.setBackgroundResource(R.drawable.bg_unselected_card)
        }

        // The selection changes before notifyDataSetChanged, so the rebind and the label check
        // both see the new state.
        binding.crdVihacleItem.setOnClickListener {
            if (selectedItems.contains(position)) {
                selectedItems.remove(position)
                // Dropping the id's size along with its row keeps a stale size from returning if
                // the card is selected again.
                containerView?.let { removeSizeItem(item.id, it); selectedSizes.remove(item.id) }
            } else {
                selectedItems.add(position)
                containerView?.let { addSizeItem(item.id, parentView, it) }
            }
            listener?.onItemClick(item)
            notifyDataSetChanged()
            // The label is updated only when both a container and a label were passed to the
            // constructor.
            containerView?.let { label?.let { label -> updateItemCountLabelVisibility(containerView, label) } }
        }
    }

    private fun addSizeItem(itemId: Int, view: View?, containerView: LinearLayout) {
        view?.let {
            val binding = LoadItemBinding.inflate(LayoutInflater.from(it.context), containerView, false)
            // Looks the entry up by id to get its title, falling back to "Unknown" when no entry
            // matches.
            val selectedItem = data.find { it.id == itemId }
            binding.loadItemTitle.text = selectedItem?.title ?: "Unknown"
            binding.loadItemTitle.typeface = ApplicationClass.boldTypeFace
            // removeSizeItem finds this row by comparing its tag with the id as a string.
            binding.root.tag = itemId.toString()
            containerView.addView(binding.root)

            val sizeButtons = listOf(binding.smallItem, binding.mediumItem, binding.largeItem)
            // Each inflated row keeps its own chosen button here. For example, tapping medium
            // stores "medium" and highlights only that button, and tapping medium again removes
            // the id's entry and greys the button.
            var selectedSize: TextView? = null // Track the selected button

            fun selectSize(selected: TextView) {
                val selectedSizeText = when (selected.id) {
                    R.id.smallItem -> "small"
                    R.id.mediumItem -> "medium"
                    R.id.largeItem -> "large"
                    else -> ""
                }

                if (selectedSize == selected) {
                    // Deselect the current button if it's already selected
                    selectedSizes.remove(itemId)
                    selected.setTextColor(ContextCompat.getColor(view.context, R.color.darkGrey))
                    selected.setBackgroundResource(R.drawable.bg_circle_unselected)
                    selectedSize = null // Reset tracking
                } else {
                    // Select the new button
                    selectedSizes[itemId] = selectedSizeText
                    sizeButtons.forEach { button ->
                        if (button == selected) {
                            button.setTextColor(ContextCompat.getColor(view.context, R.color.colorPrimaryDark))
                            button.setBackgroundResource(R.drawable.bg_income_card1)
                            selectedSize = button
                        } else {
                            button.setTextColor(ContextCompat.getColor(view.context, R.color.darkGrey))
                            button.setBackgroundResource(R.drawable.bg_circle_unselected)
                        }
                    }
                }
            }

            binding.smallItem.setOnClickListener { selectSize(binding.smallItem) }
            binding.mediumItem.setOnClickListener { selectSize(binding.mediumItem) }
            binding.largeItem.setOnClickListener { selectSize(binding.largeItem) }
        }
    }

    private fun removeSizeItem(itemId: Int, containerView: LinearLayout?) {
        containerView?.let {
            for (i in 0 until it.childCount) {
                val childView = it.getChildAt(i)
                // Removes only the first child whose tag matches, then breaks before the shifted
                // indices are read.
                if (childView.tag == itemId.toString()) {
                    it.removeView(childView)
                    break
                }
            }
        }
    }

    // The view argument only gates the update; the label is hidden while nothing is selected.
    private fun updateItemCountLabelVisibility(view: View?, label: TextView) {
        view?.let {
            label.visibility = if (selectedItems.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    // For example, a selected position holding id 7 with no chosen size yields OrderVolume(7,
    // "Not_Selected").
    fun getSelectedItemsBySize():List<OrderVolume>{
        return selectedItems.map { index ->
            val model = data[index]
            val size = selectedSizes[model.id] ?: "Not_Selected"
            OrderVolume(model.id,size)
        }
    }
    fun getSelectedItems():List<Int>{
        return selectedItems.map { index->
            data[index].id
        }
    }
}
