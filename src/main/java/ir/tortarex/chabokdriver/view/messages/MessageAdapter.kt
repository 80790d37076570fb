/*
 * Binds each message to a collapsible card: the title and date are always shown, and the HTML body
 * stays hidden until the toggle row is tapped. onBindView first resets every view the toggle can
 * change. It then fills in the content and sets a click listener that owns the expanded state. The
 * expand and collapse extensions animate the body's layout height over the same 300 ms as the icon
 * rotation. A link row appears only when the message has a non-empty url.
 */
package ir.tortarex.chabokdriver.view.messages

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemMessageBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.getPersianDate
import ir.tortarex.chabokdriver.helpers.Kotlin.getPersianTime
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.helpers.View.ExpandCollapseAnimation
import ir.tortarex.chabokdriver.helpers.View.MessageWebViewHelper
import ir.tortarex.chabokdriver.models.Objects.MessageClass

/**
 * The lambda inflates an ItemMessageBinding for each new row without attaching it to the parent.
 * RvAdapter also gets the starting item list, which is empty by default.
 */
class MessageAdapter(itemsList: ArrayList<MessageClass> = ArrayList())
    : RvAdapter<MessageClass, ItemMessageBinding>(
    { parent ->
        ItemMessageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
    },
        itemsList,
) {


    override fun onBindView(
            binding: ItemMessageBinding,
            item: MessageClass,
            position: Int,
            listener: OnItemClickListener<MessageClass>?
    ) {
        // This flag lives only in this bind's click closure; rebinding a recycled row always
        // starts it at false, so the row's views are put back to the collapsed look here.
        var expanded = false
        // Cancelling first stops a rotation still running from an earlier bind of this recycled
        // row before its angle is set back to 0.
        binding.ivToggle.animate().cancel()
        binding.ivToggle.rotation = 0f
        binding.tvToggle.text = "نمایش بیشتر"
        binding.tvToggle.typeface = ApplicationClass.globTypeFace
        binding.messageCardContainer.setBackgroundResource(R.drawable.bg_unselected_card)
        binding.tvMessage.visibility = View.GONE

        binding.tvTitle.text = item.message.title
        binding.tvTitle.typeface = ApplicationClass.boldTypeFace

        val created = item.message.created_at
        val messageDate = created.getPersianDate()
        // The date and time parts come from getPersianDate and getPersianTime on the same
        // created_at value, joined by a fixed label.
        binding.tvDate.text = "$messageDate"+"  ساعت "+ created.getPersianTime()

        // The overload that takes flags needs API 24, so older devices use the one-argument form
        // that the suppression covers.
        if (Build.VERSION.SDK_INT >= 24) {
            binding.tvMessage.text = Html.fromHtml(item.message.body, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            binding.tvMessage.text = Html.fromHtml(item.message.body)
        }
        // LinkMovementMethod lets links in the HTML body respond to taps.
        binding.tvMessage.movementMethod = LinkMovementMethod.getInstance()


        // Both null and an empty string count as no url. The else branch hides the row explicitly
        // because a recycled card may still show it from a previous message.
        if (item.message.url != null && item.message.url != ""){
            binding.tvWebView.visibility = View.VISIBLE
            binding.ivWebView.visibility = View.VISIBLE
            binding.tvWebView.setOnClickListener {
                MessageWebViewHelper(binding.root.context,item.message.url, null, null)
            }
        }else{
            binding.tvWebView.visibility = View.GONE
            binding.ivWebView.visibility = View.GONE
        }


        binding.toggleButton.setOnClickListener {
            expanded = !expanded
            // -90 degrees marks the open state and 0 the closed one, matching the reset at the top
            // of the bind.
            val rotation = if (expanded) -90f else 0f
            binding.ivToggle.animate()
                    .rotation(rotation)
                    .setDuration(300)
                    .start()

            if (expanded){
                binding.messageCardContainer.setBackgroundResource(R.drawable.bg_border_primary)
                binding.tvToggle.text = "بستن"
                binding.tvToggle.typeface = ApplicationClass.boldTypeFace
                binding.tvMessage.expand()
            }else{
                binding.tvToggle.text = "نمایش بیشتر"
                binding.messageCardContainer.setBackgroundResource(R.drawable.bg_unselected_card)
                binding.tvMessage.collapse()
                binding.tvToggle.typeface = ApplicationClass.globTypeFace
            }
        }
    }

}

// Animates the view's height from 0 up to its measured height.
private fun View.expand() {
    // Measuring against the parent's content width gives the natural height with the text wrapped
    // as it will be shown.
    val targetHeight = ExpandCollapseAnimation.measureHeight(this, ExpandCollapseAnimation.parentWidth(this))

    // The height is set to 0 before the view becomes visible, so it never shows at full size for a
    // frame. After the last update the height stays fixed at targetHeight.
    this.layoutParams.height = 0
    this.visibility = View.VISIBLE

    val valueAnimator = ValueAnimator.ofInt(0, targetHeight)
    valueAnimator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Int
        this.layoutParams.height = animatedValue
        // Changing layoutParams.height alone does not lay the view out again, so each frame asks
        // for a new layout.
        this.requestLayout()
    }
    valueAnimator.duration = 300
    valueAnimator.start()
}

// Animates the view's height down to 0 and hides it when done.
private fun View.collapse() {
    val valueAnimator = ValueAnimator.ofInt(this.measuredHeight, 0)
    valueAnimator.addUpdateListener { animation ->
        val animatedValue = animation.animatedValue as Int
        this.layoutParams.height = animatedValue
        this.requestLayout()
    }
    valueAnimator.duration = 300
    valueAnimator.start()
    valueAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        // The view is hidden only when the animation ends, so it stays visible while it shrinks. A
        // cancelled collapse leaves it visible at its last height.
        override fun onAnimationEnd(animation: Animator) {
            this@collapse.visibility = View.GONE
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
}
