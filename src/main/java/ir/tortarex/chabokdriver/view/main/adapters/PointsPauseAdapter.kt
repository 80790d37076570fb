/*
 * Lists order points as stop choices inside a dialog, each row showing a getPointLabel title, the
 * address and the stop time or a placeholder. Tapping a row first notifies the optional listener,
 * then builds a confirmation through RdialogHelper. On OK, the host dialog is dismissed and a
 * PauseSelectedEvent carrying the row's position is posted on the default EventBus for a
 * subscriber to act on.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.app.Dialog
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import android.view.LayoutInflater
import android.view.ViewGroup
import ir.tortarex.chabokdriver.databinding.ItemPointInPauseBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.RdialogHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.getPointLabel
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.repository.events.PauseSelectedEvent
import org.greenrobot.eventbus.EventBus

class PointsPauseAdapter(
    private val itemList: List<OrderPointsClass>,
    private val dialog: Dialog
) : RvAdapter<OrderPointsClass, ItemPointInPauseBinding>(
    { parent: ViewGroup ->
        ItemPointInPauseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    },
    itemList
) {

    override fun onBindView(
        binding: ItemPointInPauseBinding,
        item: OrderPointsClass,
        position: Int,
        listener: OnItemClickListener<OrderPointsClass>?

    ) {
        val pointName = "توقف در ${getPointLabel(position, itemList)}"
        binding.tvPointName.text = pointName
        binding.tvPointAddress.text = item.address.address
        // stop_time is nullable; null and empty both count as missing, and the two views get
        // opposite flags from that single test.
        binding.lnrStopTime.visibleByBoolean(!item.stop_time.isNullOrEmpty())
        binding.tvNoStopTime.visibleByBoolean(item.stop_time.isNullOrEmpty())
        binding.tvStopTime.text = item.stop_time

        binding.root.setOnClickListener {
            listener?.onItemClick(item)
            RdialogHelper(
                binding.root.context,
                "هشدار",
                "آیا برای شروع توقف اطمینان دارید؟"
            ).setButtonText("اطمینان دارم")
                .addListener(object : RdialogHelper.RdialogListener {
                    override fun onOkClicked() {
                        dialog.dismiss()
                        // The posted index is the adapter position captured when this row was
                        // bound, so it refers to the order of itemList.
                        EventBus.getDefault().post(PauseSelectedEvent(position))
                    }
                })
        }
    }
}
