/*
 * Shows plain strings as bold tag chips that can stretch to share a row when the list uses a
 * Flexbox layout manager.
 */
package ir.tortarex.chabokdriver.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.NewOrderTagItemBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.RvAdapter

class OrderTagAdapter(itemsList: MutableList<String> = mutableListOf()) :

    RvAdapter<String, NewOrderTagItemBinding>(

        { parent ->
            NewOrderTagItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        }, itemsList
    ){

    override fun onBindView(
        binding: NewOrderTagItemBinding,
        item: String,
        position: Int,
        listener: OnItemClickListener<String>?
    ) {
        binding.tvTagTitle.text = item
        binding.tvTagTitle.typeface = ApplicationClass.boldTypeFace

        // Under FlexboxLayoutManager the params have its type, and grow and shrink of 1 let each
        // tag fill leftover row space or give way when space is short. With any other layout
        // manager the params stay as they are.
        val layoutItem: ViewGroup.LayoutParams = binding.root.layoutParams
        if (layoutItem is FlexboxLayoutManager.LayoutParams) {
            layoutItem.flexGrow = 1.0f
            layoutItem.flexShrink = 1.0f
        }

        // Setting the params back makes the view request a new layout, so the changed flex values
        // take effect.
        binding.root.layoutParams = layoutItem

        // No listener is passed to the base from the constructor, and a null listener makes the
        // tap do nothing.
        binding.root.setOnClickListener { listener?.onItemClick(item) }
    }

}
