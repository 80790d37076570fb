/*
 * Feeds a list of ad items into an image slider: the library calls onCreateViewHolder to inflate a
 * slide layout, and onBindViewHolder to fill it with the item at the given position, while
 * getCount limits positions to the list's size.
 */
package ir.tortarex.chabokdriver.helpers.View

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.smarteist.autoimageslider.SliderViewAdapter

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.inflate
import ir.tortarex.chabokdriver.helpers.Kotlin.loadPicasso
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.models.Rest.Receive.AdsResponse.Data

class SliderAdapter(private var sliderItems: List<Data>, val listener: OnItemClickListener<Data>?) :
    SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        return SliderAdapterVH(parent.inflate(R.layout.slider_item))
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val slide = sliderItems[position]
        // Passes true only when the text is neither null nor empty, so an item with null or ""
        // text gives false for the shadow frame.
        viewHolder.lnrShadow.visibleByBoolean(!slide.text.isNullOrEmpty())
        viewHolder.tvSlider.text = slide.text
        viewHolder.ivSlider.loadPicasso(slide.image)
        // The lambda captures this position's item, so a click reports that item; with a null
        // listener the click does nothing.
        viewHolder.baseView.setOnClickListener {
            listener?.onItemClick(slide)
        }
    }

    override fun getCount(): Int {
        return sliderItems.size
    }

    inner class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {

        /**
         * The whole inflated slide is the click target, not just the image.
         */
        var baseView = itemView
        var ivSlider: ImageView = itemView.findViewById(R.id.ivSlider)
        var tvSlider: TextView = itemView.findViewById(R.id.tvSlider)
        var lnrShadow: FrameLayout = itemView.findViewById(R.id.flShadow)

    }

}
