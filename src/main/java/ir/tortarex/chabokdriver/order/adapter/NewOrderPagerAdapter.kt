/*
 * Builds one ViewPager page per order. Each page is a card showing distance, price, route points,
 * tags and flags, plus left and right buttons with the neighbouring orders' price and id. setData
 * replaces the list, and because getItemPosition always returns POSITION_NONE, every page is then
 * rebuilt from the new list. instantiateItem inflates a page, fills it through configTopViews,
 * sideOrderConfig and configListeners, then tags the card with "crd" plus its position so
 * getCardViewAt can find it later. User actions leave through ClickListener: side buttons report a
 * neighbour and its index, and long presses report accept or ignore for the page's own order.
 */
package ir.tortarex.chabokdriver.order.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.github.florent37.viewtooltip.ViewTooltip
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.NewOrderTopItemBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.RdialogHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.dropDownAnimation
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.Kotlin.loadPicasso
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

import java.util.Locale

import net.cachapa.expandablelayout.util.FastOutSlowInInterpolator

/**
 * The constructor's baseElevation is kept in mBaseElevation and returned by getBaseElevation.
 * viewPager is used only to reach the root view when looking cards up by tag.
 */
class NewOrderPagerAdapter(
    baseElevation: Float,
    private val viewPager: ViewPager,
    private val listener: ClickListener
) : PagerAdapter(), CardAdapter {

    private var mBaseElevation: Float = 0.toFloat()
    val currentPosition = -1

    /**
     * The left and right callbacks receive the neighbouring order together with its index in the
     * list that is current when the click happens.
     */
    interface ClickListener {
        fun onLeftClicked(leftOrder: OrderClass, position: Int)
        fun onRightClicked(rightOrder: OrderClass, position: Int)
        fun onIgnoredClicked(order: OrderClass)
        fun onAcceptedClicked(order: OrderClass)
    }

    /**
     * The list starts empty, so getCount is 0 until setData is called. setData stores the caller's
     * list itself rather than a copy.
     */
    private var ordersList: ArrayList<OrderClass> = ArrayList()

    init {
        mBaseElevation = baseElevation
    }

    fun setData(ordersList: ArrayList<OrderClass>) {
        this.ordersList = ordersList
        notifyDataSetChanged()
    }

    override fun getBaseElevation(): Float {
        return mBaseElevation
    }

    override fun getCardViewAt(position: Int): CardView? {
        // Searches the whole view tree for the tag set in instantiateItem. If a page has not been
        // instantiated or has already been destroyed, no view carries the tag and null is
        // returned.
        return (viewPager.rootView.findViewWithTag<View>("crd$position") as CardView?)
    }

    override fun getCount(): Int {
        return ordersList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = NewOrderTopItemBinding.inflate(LayoutInflater.from(container.context), container, false)
        val view = binding.root
        // The maximum elevation is the current elevation times MAX_ELEVATION_FACTOR; for example,
        // 4 times 8 gives 32. CardView reserves shadow space for this maximum, so the card can
        // later be raised that far.
        binding.lnrTopViews.maxCardElevation = binding.lnrTopViews.cardElevation * CardAdapter.MAX_ELEVATION_FACTOR

        val orderThis = ordersList[position]
        configTopViews(binding, orderThis)
        sideOrderConfig(binding, position)
        configListeners(binding, position)

        // This tag must match the "crd$position" lookup in getCardViewAt.
        binding.lnrTopViews.tag = "crd$position"
        // The page adds its own view to the container and returns that same view as its key, which
        // isViewFromObject and destroyItem rely on.
        container.addView(view)
        return view
    }

    private fun sideOrderConfig(binding: NewOrderTopItemBinding, position: Int) {
        configLeftOrder(binding, position)
        configRightOrder(binding, position)

        // With three orders, page 0 shows only the right button, page 1 shows both and page 2
        // shows only the left; a single order shows neither. At an edge, the hidden button's
        // fields were never filled.
        if (ordersList.size == 1) {
            binding.sideOrderLayout.priceLeftLayout.visibility = View.GONE
            binding.sideOrderLayout.priceRightLayout.visibility = View.GONE
        } else if (position == 0) {
            binding.sideOrderLayout.priceLeftLayout.visibility = View.GONE
            binding.sideOrderLayout.priceRightLayout.visibility = View.VISIBLE
        } else if (position == ordersList.size - 1) {
            binding.sideOrderLayout.priceLeftLayout.visibility = View.VISIBLE
            binding.sideOrderLayout.priceRightLayout.visibility = View.GONE
        } else {
            binding.sideOrderLayout.priceLeftLayout.visibility = View.VISIBLE
            binding.sideOrderLayout.priceRightLayout.visibility = View.VISIBLE
        }
    }

    private fun configLeftOrder(binding: NewOrderTopItemBinding, position: Int) {
        // On the first page there is no left neighbour, so the left fields stay unfilled and
        // sideOrderConfig hides the button.
        val leftItem = getLeftItem(position) ?: return
        binding.sideOrderLayout.tvPriceLeft.setAmount(leftItem.invoice.cost)
        binding.sideOrderLayout.tvLeftId.text = leftItem.id.toString()
    }

    private fun configRightOrder(binding: NewOrderTopItemBinding, position: Int) {
        val rightItem = getRightItem(position) ?: return
        binding.sideOrderLayout.tvPriceRight.setAmount(rightItem.invoice.cost)
        binding.sideOrderLayout.tvRightId.text = rightItem.id.toString()
    }

    /**
     * True when a previous order exists; for example, position 0 gives false.
     */
    private fun checkFirstItem(position: Int): Boolean {
        return position - 1 >= 0
    }

    private fun getLeftItem(position: Int): OrderClass? {
        return if (checkFirstItem(position)) ordersList[position - 1] else null
    }

    private fun getRightItem(position: Int): OrderClass? {
        return if (checkLastItem(position)) ordersList[position + 1] else null
    }

    /**
     * True when a next order exists; with three orders, position 2 gives false.
     */
    private fun checkLastItem(position: Int): Boolean {
        return position + 1 < ordersList.size
    }

    private fun showOrGone(msg: String?, view: View, textView: TextView) {
        // Null and empty text both hide the container. The container and the text view may be the
        // same view, as they are for the price details.
        if (msg == null || msg.isEmpty()) {
            view.visibility = View.GONE
        } else {
            textView.text = msg
            view.visibility = View.VISIBLE
        }
    }

    override fun getItemPosition(fragment: Any): Int {
        // Returning POSITION_NONE makes ViewPager destroy and re-instantiate every page on
        // notifyDataSetChanged, so side buttons and captured positions follow the new list.
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The object is the view returned by instantiateItem, so the cast holds.
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    private fun createPopupTooltip(context: Context, view: View, msg: String) {
        // Shows a hint bubble above the view in orange with the app's global typeface, and hides
        // it on its own after 1000 ms.
        ViewTooltip
            .on(view)
            .autoHide(true, 1000)
            .corner(30)
            .color(ContextCompat.getColor(context, R.color.orange))
            .position(ViewTooltip.Position.TOP)
            .text(msg)
            .textTypeFace(ApplicationClass.globTypeFace)
            .show()
    }

    private fun configListeners(binding: NewOrderTopItemBinding, position: Int) {
        binding.pointsExpandable.setInterpolator(FastOutSlowInInterpolator())
        // Toggles the expandable list of route points and animates the toggle row.
        binding.lnrClosePoint.setOnClickListener {
            if (binding.pointsExpandable.isExpanded) {
                binding.pointsExpandable.collapse()
            } else {
                binding.pointsExpandable.expand()
            }
            binding.lnrClosePoint.dropDownAnimation(binding.recyclerViewPoints.visibility != View.VISIBLE)
        }

        // position was captured when the page was built, and the bounds checks here and on the
        // right button skip the callback if no neighbour exists at that index.
        binding.sideOrderLayout.priceLeftLayout.setOnClickListener {
            val i = position - 1
            if (i >= 0) this.listener.onLeftClicked(ordersList[i], i)
        }

        binding.sideOrderLayout.priceRightLayout.setOnClickListener {
            val i = position + 1
            if (i < ordersList.size) this.listener.onRightClicked(ordersList[i], i)
        }

        // A short tap on confirm or ignore only shows a hint; the action itself needs a long
        // press.
        binding.confirmButton.crdConfirmOrder.setOnClickListener {
            this.createPopupTooltip(binding.root.context, binding.confirmButton.crdConfirmOrder, "برای تایید سفارش دست خود را نگه دارید")
        }
        binding.confirmButton.lnrIgnore.setOnClickListener {
            this.createPopupTooltip(binding.root.context, binding.confirmButton.lnrIgnore, "برای رد سفارش دست خود را نگه دارید")
        }
        // This returns true, so the long press is reported as consumed.
        binding.confirmButton.crdConfirmOrder.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                listener.onAcceptedClicked(ordersList[position])
                return true
            }
        })

        binding.confirmButton.lnrIgnore.setOnLongClickListener {
            // With no configured warning, the ignore is reported at once. Otherwise it is reported
            // only from the dialog's OK callback.
            if (ApplicationClass.configData.ignore_order_warning_for_driver.isNullOrEmpty())
                listener.onIgnoredClicked(ordersList[position])
            else {

                val warningMessage: String = ApplicationClass.configData.ignore_order_warning_for_driver

                RdialogHelper(binding.root.context, "آیا از رد این سفارش مطمئن هستید؟", warningMessage, true, object : RdialogHelper.RdialogListener {
                    override fun onOkClicked() {
                        listener.onIgnoredClicked(ordersList[position])
                    }
                })
            }
            // Returning true consumes the long press, so no regular click follows it.
            true
        }
    }

    private fun configTopViews(binding: NewOrderTopItemBinding, order: OrderClass) {
        // Distance is divided by 1000 and shown with one decimal in the default locale; for
        // example, 12340 becomes "12.3".
        val km = (order.invoice.distance.toFloat() / 1000).toFloat()
        binding.tvDistance.text = String.format(Locale.getDefault(), "%.1f کیلومتر", km)
        // An empty costStr shows the numeric cost, and "hidden" removes the whole price row. Any
        // other text is shown in place of the number, though the amount is still set on the hidden
        // price view.
        if (order.invoice.costStr.isNullOrEmpty()) {
            binding.lnrPrice.visibility = View.VISIBLE
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvPriceMessage.visibility = View.GONE
            binding.tvPrice.setAmount(order.invoice.cost)
        } else {
            if (order.invoice.costStr == "hidden") {
                binding.lnrPrice.visibility = View.GONE
            } else {
                binding.lnrPrice.visibility = View.VISIBLE
                binding.tvPrice.visibility = View.GONE
                binding.tvPriceMessage.text = order.invoice.costStr
                binding.tvPriceMessage.visibility = View.VISIBLE
                binding.tvPrice.setAmount(order.invoice.cost)
            }
        }
        showOrGone(order.invoice.costDescription, binding.tvPriceDetails, binding.tvPriceDetails)
        showOrGone(order.invoice.driver_message, binding.lnrDriverMessage, binding.tvMessage)

        binding.recyclerViewPoints.init()
        binding.recyclerViewPoints.adapter = NewOrderPointAdapter(order.points)

        // With a return, the row is at full opacity and its icon is untinted. Without one, the
        // icon and text are tinted secondaryText and the row is dimmed to 0.8.
        if (order.returnTo != null) {
            binding.lnrReturns.alpha = 1f
            binding.ivReturn.colorFilter = null
            binding.tvReturns.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimaryDark))
            binding.tvReturns.text = "برگشت دارد"
        } else {
            binding.ivReturn.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.secondaryText), PorterDuff.Mode.SRC_IN)
            binding.tvReturns.setTextColor(ContextCompat.getColor(binding.root.context, R.color.secondaryText))
            binding.lnrReturns.alpha = 0.8f
            binding.tvReturns.text = "بدون برگشت"
        }

        // These flags are nullable, and only an explicit true counts, so null behaves as false.
        binding.ivPassengerApp.visibility = if (order.submittedByCustomer == true) View.VISIBLE else View.GONE
        if (order.haveWalking == true) {
            binding.lnrWalking.alpha = 1f
            binding.ivWalking.colorFilter = null
            binding.tvWalking.setTextColor(ContextCompat.getColor(binding.root.context, R.color.colorPrimaryDark))
            binding.tvWalking.text = binding.root.context.getString(R.string.have_walking)
        } else {
            binding.lnrWalking.alpha = 0.8f
            binding.ivWalking.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.secondaryText), PorterDuff.Mode.SRC_IN)
            binding.tvWalking.setTextColor(ContextCompat.getColor(binding.root.context, R.color.secondaryText))
            binding.tvWalking.text = binding.root.context.getString(R.string.no_walking)
        }


        binding.rvNewOrderTags.init(false)
        binding.rvNewOrderTags.adapter = OrderTagAdapter(order.getOrderTags().toMutableList())
        // Tags flow in rows, wrap onto a new line when a row is full, and are spread with space
        // between them.
        val layoutManager = FlexboxLayoutManager(binding.root.context)
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        layoutManager.alignItems = AlignItems.STRETCH
        binding.rvNewOrderTags.layoutManager = layoutManager

        binding.tvType.text = order.service_type.description
        binding.tvType.typeface = ApplicationClass.boldTypeFace
        binding.ivType.loadPicasso(order.service_type.image)
    }
}
