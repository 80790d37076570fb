/*
 * Renders plain address strings as point rows whose label comes from getPointLabel over the whole
 * list, styling origin and destination differently. Row taps forward the address string to the
 * listener given to the constructor.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemPointAddressBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.getPointLabel
import ir.tortarex.chabokdriver.helpers.RvAdapter

/**
 * itemsList is handed to RvAdapter and also kept here, so labels can be computed against the full
 * list.
 */
class SimplePointAddressAdapter(
    private val itemsList: List<String> = ArrayList(),
    listener: OnItemClickListener<String>?
) :
    RvAdapter<String, ItemPointAddressBinding>(
        { parent: ViewGroup ->
            ItemPointAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        },
        itemsList,
        listener
    ) {
    override fun onBindView(
        binding: ItemPointAddressBinding,
        item: String,
        position: Int,
        listener: OnItemClickListener<String>?
    ) {
        val pointName = getPointLabel(position, itemsList)
        binding.tvAddress.text = item
        binding.tvName.text = pointName
        // Origin styling is chosen by comparing the label text with the literal مبدا, so any other
        // label, including an empty one, gets the destination icon and colour.
        binding.tvIcon
            .setImageResource(if (pointName == "مبدا") R.drawable.ic_origin else R.drawable.ic_destination)
        binding.tvName.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (pointName == "مبدا") R.color.colorPrimaryDark else R.color.destination_color
            )
        )
        binding.tvAddress.typeface = ApplicationClass.boldTypeFace
        binding.tvName.typeface = ApplicationClass.boldTypeFace

        binding.root.setOnClickListener {
            listener?.onItemClick(item)
        }
    }
}
