/*
 * Shows the order's points as route stops inside a dialog. The first point is the origin and the
 * rest are destinations, each with its own title, colour and icon. Tapping the row or its
 * other-routing area opens the point's coordinates with showRouteOnMap and then dismisses the
 * dialog passed in.
 */
package ir.tortarex.chabokdriver.view.main.adapters

import android.app.Dialog
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ItemPointInRouteBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.showRouteOnMap
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import java.util.Locale

class RouteAdapter(list: List<OrderPointsClass>, val dialog: Dialog) :
    RvAdapter<OrderPointsClass, ItemPointInRouteBinding>({ parent: ViewGroup ->
        ItemPointInRouteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }, list) {

    // Uses the adapter's data list; with more than two points the destinations are numbered,
    // otherwise the single destination stays unnumbered.
    private fun isMultiPoint() = data.size > 2

    override fun onBindView(
        binding: ItemPointInRouteBinding,
        item: OrderPointsClass,
        position: Int,
        listener: OnItemClickListener<OrderPointsClass>?
    ) {
        binding.tvPointName.typeface = ApplicationClass.boldTypeFace
        // For example, three points give the titles مبدا, مقصد 1 and مقصد 2, while two points give
        // مبدا and مقصد; the digit is formatted with the default locale.
        val title = if (position == 0) "مبدا"
        else if (isMultiPoint()) String.format(Locale.getDefault(), "مقصد %d", position) else "مقصد"
        binding.tvPointName.text = title
        binding.tvPointName.setTextColor(
            if (position == 0)
                ContextCompat.getColor(binding.root.context, R.color.colorPrimaryDark)
            else
                ContextCompat.getColor(binding.root.context, R.color.destination_color)
        )
        binding.routeIcon
            .setImageResource(if (position == 0) R.drawable.ic_origin else R.drawable.ic_destination)
        binding.tvAddress.text = item.address.address

        binding.lnrOtherRouting.setOnClickListener {
            binding.root.context.showRouteOnMap(item.address.lat, item.address.lng)
            dialog.dismiss()
        }
        // Same action as the other-routing area, so the whole row also acts as the route shortcut.
        binding.root.setOnClickListener {
            binding.root.context.showRouteOnMap(item.address.lat, item.address.lng)
            dialog.dismiss()
        }
    }

}
