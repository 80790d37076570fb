/*
 * Shows PlansModelData items as rows with an icon, title and message, and reports row taps to one
 * optional listener as a numeric type code. setData replaces the whole list and redraws every row.
 * bind captures the listener it is given, so rows already bound keep that listener until they are
 * bound again; calling addListener before setData avoids rows holding a null listener.
 */
package ir.tortarex.chabokdriver.view.marketing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemInfoMarketingBinding
import ir.tortarex.chabokdriver.view.marketing.model.PlansModelData

class InfoAdapter : RecyclerView.Adapter<InfoAdapter.RecyclerViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private var list = listOf<PlansModelData>()
    private var listener: OnClickListener? = null
    fun setData(data: List<PlansModelData>) {
        // Keeps the caller's list reference instead of copying it; notifyDataSetChanged redraws
        // all rows because no diff is computed.
        list = data
        notifyDataSetChanged()
    }
    fun addListener(clickListener: OnClickListener) {
        listener = clickListener
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val binding = ItemInfoMarketingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        holder.bind(list[position], listener)
    }

    override fun getItemCount(): Int = list.size


    class RecyclerViewHolder(
        private val binding: ItemInfoMarketingBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PlansModelData, listener: OnClickListener?) {


            // Any type other than driver or passenger falls back to the driver icon.
            binding.ivIcon.setImageResource(
                    when(item.type){
                        "driver" -> R.drawable.ic_smartphone
                        "passenger" -> R.drawable.ic_moped
                        else -> R.drawable.ic_smartphone
                    }
            )
            binding.tvTitleInfoMarketing.text = item.titleText
            binding.tvMessageInfo.text = item.message
            // The tap maps type to a code, driver to 2, passenger to 1 and anything else to 0; if
            // no listener was set when the row was bound, the tap does nothing.
            binding.root.setOnClickListener {
                listener?.onClick(
                    type = when (item.type) {
                        "driver" -> 2
                        "passenger" -> 1
                        else -> 0
                    }
                )
            }

        }
    }
    /**
     * Receives the type code produced by a row tap in bind.
     */
    interface OnClickListener {
        fun onClick(type : Int)
    }
}
