/*
 * Shows vehicle types as selectable cards in a RecyclerView, letting at most one be selected at a
 * time. Rows are inflated through the RvAdapter base, which calls onBindView for each row. The
 * chosen row index lives in selectedPosition. Each card click updates that index, tells the
 * listener, and rebinds every row so the colors match the new state. selectedItem turns the stored
 * index back into the id of the chosen item.
 */
package ir.tortarex.chabokdriver.view.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.google.android.flexbox.FlexboxLayoutManager
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemVehacleReferBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.view.marketing.adapter.VehicleClass

class VehicleAdapter(itemsList: ArrayList<VehicleClass> = arrayListOf()) :
    RvAdapter<VehicleClass, ItemVehacleReferBinding>(
        { parent: ViewGroup ->
            ItemVehacleReferBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        itemsList
    ) {

    // Index of the selected row, or null when nothing is selected.
    private var selectedPosition: Int? = null

    override fun onBindView(
        binding: ItemVehacleReferBinding,
        item: VehicleClass,
        position: Int,
        listener: OnItemClickListener<VehicleClass>?
    ) {
        binding.tvVehacleItem.text = item.title
        binding.tvVehacleItem.typeface = ApplicationClass.boldTypeFace
        // Ensure equal width for all cards
        val params = binding.root.layoutParams as? FlexboxLayoutManager.LayoutParams
        params?.flexGrow =
            1f // This will distribute the space evenly
        params?.flexShrink =
            1f // Allows cards to shrink/grow if necessary

        // Rows other than the selected one get the grey, unselected styling. The selected row gets
        // the primary color and the selected-card background.
        if (selectedPosition == null || selectedPosition != position) {
            binding.tvVehacleItem.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.context.resources,
                    R.color.darkGrey,
                    null
                )
            )
            binding.tvVehacleItem.setBackgroundResource(R.drawable.bg_unselected_card)
        } else {
            binding.tvVehacleItem.setTextColor(
                ResourcesCompat.getColor(
                    binding.root.context.resources,
                    R.color.colorPrimary,
                    null
                )
            )
            binding.tvVehacleItem.setBackgroundResource(R.drawable.bg_income_card1)

        }
        binding.crdVihacleItem.setOnClickListener {
            // The click toggles the selection. With nothing selected, tapping row 2 sets it to 2.
            // Tapping row 2 again clears it to null. Tapping row 3 while row 2 is selected moves
            // the selection to 3.
            selectedPosition = if (selectedPosition == null || selectedPosition != position) {
                position
            } else {
                null
            }
            listener?.onItemClick(item)
            // Every row is rebound so the previously selected card also loses its highlight.
            notifyDataSetChanged()
        }
    }
        // Looks up the selected index in the adapter's data and returns that item's id, or null
        // when nothing is selected.
        val selectedItem: Int?
            get() = if (selectedPosition != null) data[selectedPosition!!].id else null
    }
