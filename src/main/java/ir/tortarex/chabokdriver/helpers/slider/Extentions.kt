/*
 * Sets up a SliderView for a list of slides. It hides the view when the list is empty and installs
 * an adapter that opens a slide's url in another app when tapped. It also applies fixed animation
 * and timing settings and starts auto cycling.
 */
package ir.tortarex.chabokdriver.helpers.slider

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean

fun SliderView.config(
    slides: List<SlideModel>,
    autoScroll: Boolean = true
) {
    // An empty list hides the slider, but the adapter and settings below are still applied.
    this.visibleByBoolean(slides.isNotEmpty())

    this.sliderAdapter = SliderAdapter(slides, object : OnItemClickListener<SlideModel> {
        override fun onItemClick(item: SlideModel) {
            // A slide with a null or empty url ignores taps.
            if (!item.url.isNullOrEmpty())
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.url)))
                } catch (e: ActivityNotFoundException) {
                    // No app handles this url, so the tap is ignored.
                }
        }
    })

    // Each transition lasts 1500 ms, and a slide stays for 3 seconds between auto-cycle moves.
    this.setSliderAnimationDuration(1500)
    this.setIndicatorAnimationDuration(1500L)
    this.scrollTimeInSec = 3
    this.setIndicatorAnimation(IndicatorAnimationType.WORM)
    this.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
    this.isAutoCycle = autoScroll
    this.autoCycleDirection = 2
    this.startAutoCycle()
}
