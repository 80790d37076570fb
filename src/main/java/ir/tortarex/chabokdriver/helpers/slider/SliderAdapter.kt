/*
 * Binds a list of SlideModel items to the pages of an auto image slider. Each page is inflated
 * from slider_item. Binding loads the image with Picasso using the model's scale type, sets the
 * caption and its color, and shows the shadow frame only when a caption exists. A tap anywhere on
 * the page is passed to the optional listener, and the page count is the list size.
 */
package ir.tortarex.chabokdriver.helpers.slider

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.smarteist.autoimageslider.SliderViewAdapter
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.inflate
import ir.tortarex.chabokdriver.helpers.Kotlin.loadPicasso
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean

class SliderAdapter(private var sliderItems: List<SlideModel>, val listener: OnItemClickListener<SlideModel>?) : SliderViewAdapter<SliderAdapter.SliderAdapterVH>() {

    /**
     * Looks up the child views once per inflated page, so each bind reuses them.
     */
    inner class SliderAdapterVH(itemView: View) : SliderViewAdapter.ViewHolder(itemView) {
        var baseView: View = itemView
        var ivSlider: ImageView = itemView.findViewById(R.id.ivSlider)
        var tvSlider: TextView = itemView.findViewById(R.id.tvSlider)
        var lnrShadow: FrameLayout = itemView.findViewById(R.id.flShadow)
    }

    override fun onCreateViewHolder(parent: ViewGroup): SliderAdapterVH {
        return SliderAdapterVH(parent.inflate(R.layout.slider_item))
    }

    override fun onBindViewHolder(viewHolder: SliderAdapterVH, position: Int) {
        val sliderItem = sliderItems[position]
        // Shows the shadow frame behind the caption only when descriptions is non-empty, so pages
        // without text show the bare image.
        viewHolder.lnrShadow.visibleByBoolean(!sliderItem.descriptions.isNullOrEmpty())
        viewHolder.tvSlider.text = sliderItem.descriptions
        // A null textColor falls back to black. Otherwise the string goes straight to
        // Color.parseColor, which reads forms such as "#RRGGBB".
        viewHolder.tvSlider.setTextColor(Color.parseColor(sliderItem.textColor ?: "#000000"))
        viewHolder.ivSlider.loadPicasso(sliderItem.image)
        viewHolder.ivSlider.scaleType = sliderItem.getImageScaleType()
        // The click handler is replaced on every bind so it always carries the slide now shown,
        // and a null listener makes taps do nothing.
        viewHolder.baseView.setOnClickListener {
            listener?.onItemClick(sliderItem)
        }
    }

    override fun getCount(): Int {
        return sliderItems.size
    }
}
