/*
 * Renders the points of a single order as cards with previous/next arrows, a point label, payment
 * and return markers, a status icon and call, show-on-map and routing actions. The list is
 * order.points, and the same list supplies lastIndex for the arrow logic. Arrow taps only report
 * the neighbouring index through OnArrowClickListener, and show-on-map only posts an
 * AnimateCameraEvent, so the host performs the actual scrolling and camera movement. A card tap
 * calls the listener and opens PointsDetailsActivity for a result on act.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemOrderV2Binding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.getPointLabel
import ir.tortarex.chabokdriver.helpers.Kotlin.setTint
import ir.tortarex.chabokdriver.helpers.Kotlin.showRouteOnMap
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.repository.events.AnimateCameraEvent
import ir.tortarex.chabokdriver.view.main.REQUEST_CODES
import ir.tortarex.chabokdriver.view.order.PointsDetailsActivity
import org.greenrobot.eventbus.EventBus

class PointsAdapter(

    var act: Activity,
    private var order : OrderClass,
    private var arrowListener: OnArrowClickListener

) : RvAdapter<OrderPointsClass, ItemOrderV2Binding>({

    val binding = ItemOrderV2Binding.inflate(LayoutInflater.from(it.context), it, false)

    binding

}, order.points) {


    override fun onBindView(binding: ItemOrderV2Binding, item: OrderPointsClass, position: Int, listener: OnItemClickListener<OrderPointsClass>?) {

        binding.tvFullAddress.ellipsize = TextUtils.TruncateAt.END
        binding.tvFullAddress.maxLines = 2

        // Arrow visibility depends on the position. With three points, position 0 shows only next,
        // position 2 shows only previous, and position 1 shows both.
        if (position == 0) {

            binding.ivNext.visibility = View.VISIBLE
            binding.ivPrevious.visibility = View.GONE

        } else {

            if (position == order.points.lastIndex) {

                binding.ivNext.visibility = View.GONE
                binding.ivPrevious.visibility = View.VISIBLE

            } else {

                binding.ivNext.visibility = View.VISIBLE
                binding.ivPrevious.visibility = View.VISIBLE

            }

        }

        binding.tvPointAddress.text = getPointLabel(position, order.points)
        binding.tvPointAddress.typeface = ApplicationClass.boldTypeFace
        binding.lnrShowOnMapLbl.typeface = ApplicationClass.boldTypeFace
        binding.lnrCallLbl.typeface = ApplicationClass.boldTypeFace
        binding.lnrRoutingLbl.typeface = ApplicationClass.boldTypeFace
        // full_address is used when it is neither null nor empty; otherwise the text falls back to
        // the shorter address field.
        binding.tvFullAddress.text = if (item.address.full_address != null && item.address.full_address != "") item.address.full_address else item.address.address

        // Both flags are computed once per bind and reused later as extras for the details screen.
        val isPaymentPoint = item.isPaymentPoint(order.paymentAt)
        binding.ivCoin.visibleByBoolean(isPaymentPoint)

        val isReturnPoint = item.isReturnPoint(order.returnTo)
        binding.ivReturn.visibleByBoolean(isReturnPoint)

        // Status 1 gets the done icon with the primary dark tint, and status 2 gets the close icon
        // with a red tint. Any other value gets a transparent drawable, and the icon is hidden on
        // the line below.
        binding.ivStatus.setImageResource(if (item.status == 1) R.drawable.ic_done2 else if (item.status == 2) R.drawable.ic_close3 else R.drawable.border_transparent)
        binding.ivStatus.setTint( if (item.status == 1) R.color.colorPrimaryDark else if (item.status == 2) R.color.red_light2 else R.color.transparent)
        binding.ivStatus.visibility = if (item.status == 1 || item.status == 2) View.VISIBLE else View.GONE


        binding.lnrCall.setOnClickListener {

            // A null or empty mobile number shows a toast instead of placing a call.
            if (item.address.mobile?.isNotEmpty() == true) {

                Helper.CallToMobile(binding.root.context, item.address.mobile)

            } else act.showToast("شماره ای وجود ندارد")

        }

        binding.lnrShowOnMap.setOnClickListener {

            // Whichever subscriber receives this event moves the camera to the point's
            // coordinates.
            EventBus.getDefault().post(AnimateCameraEvent(item.address.lat, item.address.lng))

        }

        binding.lnrRouting.setOnClickListener {

            binding.root.context.showRouteOnMap(item.address.lat, item.address.lng)

        }

        // Each arrow passes position plus or minus one; the adapter does not scroll by itself.
        binding.ivNext.setOnClickListener { arrowListener.onClick(position + 1) }
        binding.ivPrevious.setOnClickListener { arrowListener.onClick(position - 1) }


        binding.root.setOnClickListener {

            listener?.onItemClick(item)

            // The result comes back to act with REQUEST_POINTS. The extras use plain string keys,
            // so the receiving side must read those same keys. isTaxi is always false from this
            // adapter.
            act.startActivityForResult(Intent(act, PointsDetailsActivity::class.java).apply {

                putExtra("position", position)
                putExtra("OrderPoint", item)
                putExtra("isStarted", order.isStarted)
                putExtra("isPayment", isPaymentPoint)
                putExtra("isReturn", isReturnPoint)
                putExtra("isTaxi", false)

            }, REQUEST_CODES.REQUEST_POINTS)

        }


    }

    // Implemented by the host to move to the card at the given index when an arrow is tapped.
    interface OnArrowClickListener {

        fun onClick(position : Int)

    }

}
