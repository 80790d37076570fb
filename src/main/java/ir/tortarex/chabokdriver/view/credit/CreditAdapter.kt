/*
 * Shows a list of Int amounts as price cards with one highlighted position at a time. The
 * RvAdapter base inflates each row with the binding lambda and calls onBindView for each bound
 * row. selectedItem is the only state this adapter adds. A tap stores the row's position, passes
 * its amount to the listener and rebinds everything so both the old and new highlight redraw.
 */
package ir.tortarex.chabokdriver.view.credit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemCreditPriceBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.RvAdapter

class CreditAdapter(itemsList: ArrayList<Int> = ArrayList(),
                        listener: OnItemClickListener<Int>
) : RvAdapter<Int,ItemCreditPriceBinding>({ parent: ViewGroup ->
    ItemCreditPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
}, itemsList,listener) {


    // Position of the highlighted row. Because it starts at 0, the first amount looks chosen
    // before any tap, although the listener hears nothing until a click.
    private var selectedItem = 0
    override fun onBindView(
        binding: ItemCreditPriceBinding,
        item: Int,
        position: Int,
        listener: OnItemClickListener<Int>?
    ) {
        binding.tvPrice.setAmount(item)


        val context = binding.root.context
        // Both branches set the card colour, both text colours and the elevation, because a
        // recycled row view keeps whatever its previous bind left on it.
        if (selectedItem == position) {
            binding.crdPrice.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.colorPrimary,
                    null
                )
            )
            binding.tvPrice.setBaseColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.white,
                    null
                )
            )
            binding.tvPrice.setSymbolColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.white,
                    null
                )
            )

            binding.crdPrice.cardElevation =
                context.resources.getDimension(R.dimen._8sdp)
        } else {
            binding.crdPrice.setCardBackgroundColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.white,
                    null
                )
            )

            binding.tvPrice.setBaseColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.primaryText,
                    null
                )
            )
            binding.tvPrice.setSymbolColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.primaryText,
                    null
                )
            )

            binding.crdPrice.cardElevation =
                context.resources.getDimension(R.dimen._3sdp)
        }

        binding.root.setOnClickListener {
            this.selectedItem = position
            listener?.onItemClick(item)
            // position is the value captured when this row was bound. notifyDataSetChanged rebinds
            // every row, so the previously selected card falls back to white with 3sdp elevation.
            notifyDataSetChanged()
        }

        // The card gets the same handler as the root, so a tap on either one selects the row.
        binding.crdPrice.setOnClickListener {
            this.selectedItem = position
            listener?.onItemClick(item)
            notifyDataSetChanged()
        }
    }
}
