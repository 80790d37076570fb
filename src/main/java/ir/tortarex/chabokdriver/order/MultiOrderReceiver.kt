/*
 * Keeps a stack of incoming orders, each handled by its own OrderReceiver, and shows them as cards
 * in a view pager. newInstance must be called first to bind the layout and install the adapter.
 * addOrder then creates a receiver per order, refreshes the pager and alerts the driver with
 * vibration and sound. Receivers report back through the OrderReceiverListener callbacks, which
 * either remove one order or clear all of them and tell the MultiOrderReceiverListener to hide the
 * view. Page selections and side-card clicks keep that listener told which order is in focus.
 */
package ir.tortarex.chabokdriver.order

import android.app.Activity
import android.location.Location
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.View

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.NewOrderLayoutBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.forEachIndexedR
import ir.tortarex.chabokdriver.helpers.Kotlin.forEachR
import ir.tortarex.chabokdriver.helpers.Kotlin.getKeyByIndex
import ir.tortarex.chabokdriver.helpers.Kotlin.vibrate
import ir.tortarex.chabokdriver.helpers.View.viewpager.PageChangeListener
import ir.tortarex.chabokdriver.helpers.View.viewpager.ShadowTransformer
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.order.adapter.NewOrderPagerAdapter
import ir.tortarex.chabokdriver.order.listeners.MultiOrderReceiverListener
import ir.tortarex.chabokdriver.order.listeners.OrderReceiverListener

import timber.log.Timber

class MultiOrderReceiver(private val context: Activity, private val listener: MultiOrderReceiverListener) : OrderReceiverListener, NewOrderPagerAdapter.ClickListener, PageChangeListener {

    /**
     * Pager data is built from the keys in HashMap iteration order, not insertion order, and cards
     * are later resolved back to orders by index through getKeyByIndex. Key lookups use OrderClass
     * equality, while isOrderExist matches by id.
     */
    private val orders = HashMap<OrderClass, OrderReceiver>()
    private lateinit var binding: NewOrderLayoutBinding
    private var orderView: View? = null
    /**
     * Each new OrderReceiver gets the value current at the time it is added, so setTimeOut only
     * affects orders added afterwards.
     */
    private var timeout = 60
    private var mp: MediaPlayer? = null

    /**
     * binding is lateinit, so this must run before addOrder or any callback touches the pager; it
     * returns this so it can be chained after construction.
     */
    fun newInstance(view: View, timeoutValue: Int): MultiOrderReceiver {
        Timber.e("newInstance $timeoutValue")
        binding = NewOrderLayoutBinding.bind(view)
        timeout = timeoutValue
        viewPagerConfig()
        return this
    }

    fun setTimeOut(t: Int) {
        Timber.e("setTimeOut $t")
        timeout = t
    }

    /**
     * The first order opens the order view with the full alert; later ones get the shorter alert.
     * An order whose id is already present is skipped. add itself also reports index 0 as focused,
     * so the first order is reported twice.
     */
    fun addOrder(order: OrderClass) {
        if (orders.isEmpty()) {
            add(order)
            listener.showOrderView(order)
            notifyHandle()
            listener.orderPositionChanged(order)
        } else {
            if (isOrderExist(order)) return
            notifyHandle(2)
            add(order)
        }
    }

    /**
     * Scans every key comparing only ids, so an OrderClass built from just an id, as in cancel,
     * still matches.
     */
    fun isOrderExist(order: OrderClass): Boolean {
        var result = false
        orders.forEachR { key: OrderClass, _ ->
            if (key.id == order.id) {
                Timber.e("this order with id ${order.id} exist in list")
                result = true
            }
        }
        return result
    }

    private fun add(order: OrderClass) {
        // The receiver is started before it goes into the map, and the pager is then reset to page
        // 0.
        val orderReceiver = OrderReceiver(context, this).newInstance(timeout)
        orderReceiver.startOrder(order)
        orders[order] = orderReceiver

        viewPagerAdapter.setData(ArrayList(orders.keys))
        listener.orderPositionChanged(orders.getKeyByIndex(0)!!)
        binding.newOrderViewPager.currentItem = 0

        Timber.e("order added")

    }

    private fun viewPagerConfig() {
        val adapter = NewOrderPagerAdapter(cardElv, binding.newOrderViewPager, this)
        val transformer = ShadowTransformer(binding.newOrderViewPager, adapter, this)
        transformer.enableScaling(true)

        binding.newOrderViewPager.adapter = adapter
        binding.newOrderViewPager.setPageTransformer(false, transformer)
        binding.newOrderViewPager.offscreenPageLimit = 3
    }

    private val viewPagerAdapter
        get() = binding.newOrderViewPager.adapter as NewOrderPagerAdapter

    /**
     * 2dp converted to pixels; for example, a density of 3 gives 6.
     */
    private val cardElv: Float
        get() = context.resources.displayMetrics.density * 2

    fun isHaveOrder(): Boolean {
        return orders.isNotEmpty()
    }

    /**
     * Does nothing if no key has this id. isIgnored suppresses the removal alert, and hideOverlay
     * is only used when the last order goes. Otherwise focus stays on page 0 or steps back one
     * page; for example, viewing page 2 of 3 leaves page 1 focused.
     */
    private fun removeOrder(order: OrderClass, isIgnored: Boolean = false, hideOverlay: Boolean = false) {
        if (!isOrderExist(order)) return
        orders.remove(order)
        Timber.e("order ${order.id} removed")
        if (!isIgnored) notifyHandle(3)

        if (orders.isEmpty()) {
            listener.hideOrderView(hideOverlay)
            stopPlayer()
        } else {
            viewPagerAdapter.setData(ArrayList(orders.keys))
            if (binding.newOrderViewPager.currentItem == 0) {
                listener.orderPositionChanged(orders.getKeyByIndex(0)!!)
                binding.newOrderViewPager.currentItem = 0
            } else {
                listener.orderPositionChanged(orders.getKeyByIndex(binding.newOrderViewPager.currentItem - 1)!!)
                binding.newOrderViewPager.currentItem = binding.newOrderViewPager.currentItem - 1
            }
        }
    }

    @Deprecated("no more need to remove order")
    fun cancel(orderId: Int) {
        // Builds an id-only order for the lookup.
        val o = OrderClass(orderId)
        if (isOrderExist(o)) {
            Timber.e("CANCELLED id => $orderId")
            removeOrder(o)
        }
    }

    @Deprecated("no more need to remove order")
    fun acceptedByOtherDriver(orderId: Int) {
        val o = OrderClass(orderId)
        if (isOrderExist(o)) {
            Timber.e("AcceptedByOtherDriver id => $orderId")
            removeOrder(o)
        }
    }

    private fun removeAllOrders() {
        orders.clear()
    }

    /**
     * The order argument is shadowed, so the order acted on is whichever card the pager currently
     * shows. The result arrives later through onOrderAccepted or onOrderAcceptedError.
     */
    override fun onAcceptedClicked(order: OrderClass) {
        if (orders.isEmpty()) {
            Timber.e("CAN'T ACCEPT : stack is empty")
            return
        }
        val order = orders.getKeyByIndex(binding.newOrderViewPager.currentItem)!!
        val orderReceiver = orders[order]
        Timber.e("order with id => ${order.id} accepted")
        stopPlayer()
        orderReceiver?.accept(order)
    }

    /**
     * Like accept, this acts on the current pager item rather than the passed order; the receiver
     * answers through onOrderIgnored.
     */
    override fun onIgnoredClicked(order: OrderClass) {
        val currentItem = binding.newOrderViewPager.currentItem
        if (orders.isEmpty()) {
            Timber.e("CAN'T IGNORE : stack is empty")
            return
        }
        val order = orders.getKeyByIndex(currentItem)!!
        val orderReceiver = orders[order]
        Timber.e("order with id => ${order.id} ignored")
        stopPlayer()
        orderReceiver?.ignore(order)
    }

    override fun onFinished(order: OrderClass) {
        Timber.e("onFinished -> remove order ${order.invoice.cost}")
        removeOrder(order)
    }

    /**
     * A successful accept drops every pending order, not just this one. removeAllOrders only
     * clears the map and leaves the adapter's data as it was.
     */
    override fun onOrderAccepted(order: OrderClass) {
        Timber.e("onOrderAccepted -> accept order ${order.invoice.cost}")
        removeAllOrders()
        listener.hideOrderView(true)
        stopPlayer()
    }

    /**
     * Also clears every order, but hides the view with false instead of true.
     */
    override fun onOrderAcceptedError(order: OrderClass) {
        Timber.e("onOrderAcceptedError -> accept error order ${order.id}")
        removeAllOrders()
        listener.hideOrderView(false)
        stopPlayer()
    }

    override fun onOrderIgnored(order: OrderClass) {
        Timber.e("onOrderIgnored -> remove order ${order.id} with cost -> ${order.invoice.cost}")
        // Passing true removes the order without the removal vibration and sound.
        removeOrder(order, true)
    }

    override fun onLeftClicked(leftOrder: OrderClass, position: Int) {
        Timber.e("click on order : ${leftOrder.id}")
        binding.newOrderViewPager.currentItem = position
    }

    override fun onRightClicked(rightOrder: OrderClass, position: Int) {
        Timber.e("click on order : ${rightOrder.id}")
        binding.newOrderViewPager.currentItem = position
    }

    override fun onPageSelected(position: Int) {
        if (orders.isEmpty()) return
        listener.orderPositionChanged(orders.getKeyByIndex(position)!!)
    }

    // 1: first order shown, 2: order added to the stack, 3: order removed from the stack
    private fun notifyHandle(type: Int = 1) {
        // Vibration arrays start with a delay and then alternate on and off in milliseconds. The
        // deaf setting gives four 1500 ms pulses with 200 ms gaps, otherwise five 500 ms pulses
        // with 100 ms gaps. Only type 1 keeps its player in mp so stopPlayer can cut it short; the
        // other players release themselves on completion.
        when (type) {
            1 -> {
                context.vibrate(if (PrefHelper(context).isDeaf())
                    longArrayOf(0, 1500, 200, 1500, 200, 1500, 200, 1500) else
                    longArrayOf(0, 500, 100, 500, 100, 500, 100, 500, 100, 500, 100)
                )
                mp = MediaPlayer()
                playSound(mp as MediaPlayer, R.raw.new_order)
            }
            2 -> {
                context.vibrate(longArrayOf(0, 500, 100, 500, 100))
                playSound(MediaPlayer(), R.raw.add_order)
            }
            3 -> {
                context.vibrate(longArrayOf(0, 500, 1000))
                playSound(MediaPlayer(), R.raw.blop)
            }
        }
    }

    private fun playSound(media: MediaPlayer, rawId: Int) {
        // The raw resource id becomes an android.resource URI. Playback uses the ring stream, and
        // prepare blocks until the file is ready.
        media.setDataSource(context, Uri.parse("android.resource://${context.packageName}/$rawId"))
        media.setAudioStreamType(AudioManager.STREAM_RING)
        media.isLooping = false
        media.setOnCompletionListener { it.release() }
        media.prepare()
        media.start()
    }

    private fun stopPlayer() {
        // mp may already have been released by its completion listener, so stop is routed through
        // doOnTry. Clearing mp afterwards makes repeated calls harmless.
        doOnTry({ mp?.stop() })
        mp?.release()
        mp = null
    }

    fun updateLocation(location: Location) {
        // Passes the location to every receiver in the stack.
        orders.forEachR { key: OrderClass, value ->
            value?.updateLocation(location)
        }
    }

    /**
     * Returns the iteration index of the key equal to order, or -1 when it is absent.
     */
    private fun getOrderLocationInStack(order: OrderClass): Int {
        var i = -1
        orders.forEachIndexedR { key: OrderClass, _, it: Int ->
            if (key == order) i = it
        }
        return i
    }

    /**
     * Only releases the first-order alert player; the map and its receivers are left as they are.
     */
    fun destroy() {
        stopPlayer()
    }
}
