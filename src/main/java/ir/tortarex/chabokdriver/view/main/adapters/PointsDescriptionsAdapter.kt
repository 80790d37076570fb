/*
 * Binds each point's description into a row whose title comes from getPointLabel, using the row
 * position and the whole list. When the description is empty, a placeholder view is shown in its
 * place.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.view.LayoutInflater
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import android.view.ViewGroup
import ir.tortarex.chabokdriver.databinding.ItemPointDescriptionsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.getPointLabel
import ir.tortarex.chabokdriver.helpers.RvAdapter

class PointsDescriptionsAdapter(private val descriptionsList: List<String>) :
    RvAdapter<String, ItemPointDescriptionsBinding>({ parent: ViewGroup ->
        ItemPointDescriptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }, descriptionsList) {

    override fun onBindView(
        binding: ItemPointDescriptionsBinding,
        item: String,
        position: Int,
        listener: OnItemClickListener<String>?
    ) {
        val pointName = "توضیحات ${getPointLabel(position, descriptionsList)}"
        binding.tvPointName.text = pointName
        binding.tvPointDescription.text = item

        // Both views get opposite flags from the same emptiness check, so an empty string shows
        // the no-description view instead of a blank text.
        binding.tvPointDescription.visibleByBoolean(item.isNotEmpty())
        binding.tvPointNoDescription.visibleByBoolean(item.isEmpty())

    }
}
