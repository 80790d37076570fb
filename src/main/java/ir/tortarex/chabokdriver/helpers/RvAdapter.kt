package ir.tortarex.chabokdriver.helpers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener

/**
 * Base of the list adapters: each row is one view binding made by [inflate], and subclasses fill it
 * in [onBindView]. The click listener given here is handed to every bind.
 */
abstract class RvAdapter<T, VB : ViewBinding>(
    private val inflate: (ViewGroup) -> VB,
    itemsList: List<T> = ArrayList(),
    private val listener: OnItemClickListener<T>? = null
) : RecyclerView.Adapter<RvAdapter.BindingHolder<VB>>() {

    /**
     * The rows shown. Assigning a new list redraws every row, as [setData] does.
     */
    var data: List<T> = itemsList
        @JvmName("replaceData") set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setData(list: List<T>) {
        data = list
    }

    abstract fun onBindView(binding: VB, item: T, position: Int, listener: OnItemClickListener<T>?)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<VB> =
        BindingHolder(inflate(parent))

    override fun onBindViewHolder(holder: BindingHolder<VB>, position: Int) {
        onBindView(holder.binding, data[position], position, listener)
    }

    override fun getItemCount(): Int = data.size

    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
