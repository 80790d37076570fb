/*
 * Shows the given order items in a RecyclerView through OrderItemsAdapter and appears as soon as
 * it is constructed. The adapter calls back into this dialog as an OnChecksChangeListener so the
 * counter text can follow the check states, and the confirm button dismisses the dialog.
 */
package ir.tortarex.chabokdriver.view.main.orderItems

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.basicConfig
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.models.Objects.V2.ItemClass

class OrderItemsDialog(context: Context, orderItems: MutableList<ItemClass>) :
    Dialog(context, R.style.MyDialogTheme), OrderItemsAdapter.OnChecksChangeListener {
    init {
        basicConfig(R.layout.dialog_order_items)
        findViewById<RecyclerView>(R.id.rvOrdersItems)!!.init()
        // The dialog passes itself as the listener, so onChange receives every check-count update
        // the adapter reports.
        val adapter = OrderItemsAdapter(orderItems, this)
        findViewById<RecyclerView>(R.id.rvOrdersItems)!!.adapter = adapter
        findViewById<Button>(R.id.btnConfirmOrdersItems).setOnClickListener {
            this@OrderItemsDialog.dismiss()
        }
        doOnTry({
            show()
        })
    }

    override fun onChange(checkedSize: Int, totalSize: Int) {
        // The total comes before the checked count, so 5 items with 2 checked display "5/2".
        findViewById<TextView>(R.id.tvCounterOrdersItems).text = "$totalSize/$checkedSize"
    }

}
