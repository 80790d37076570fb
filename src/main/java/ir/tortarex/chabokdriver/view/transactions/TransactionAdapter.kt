/*
 * Binds a list of transactions to RecyclerView rows through RvAdapter, which receives an inflate
 * lambda and the item list while each subclass supplies onBindView. A row for an order holds a
 * nested RecyclerView backed by InsideAdapter, which lists that transaction's detail lines as
 * label and amount. Any other row shows the transaction description instead.
 */
package ir.tortarex.chabokdriver.view.transactions

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.tortarex.chabokdriver.databinding.ItemTransactionInTransactionBinding
import ir.tortarex.chabokdriver.databinding.ItemTransactionsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.getPersianDate
import ir.tortarex.chabokdriver.helpers.Kotlin.getPersianTime
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.Kotlin.toMoneyString
import ir.tortarex.chabokdriver.helpers.RvAdapter
import ir.tortarex.chabokdriver.models.Objects.Transactions.DetailsTransactionClass
import ir.tortarex.chabokdriver.models.Objects.Transactions.TransactionsClass

class TransactionAdapter(itemsList: ArrayList<TransactionsClass> = arrayListOf()) :
    RvAdapter<TransactionsClass, ItemTransactionsBinding>(
        inflate = { parent ->
            ItemTransactionsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        },
        itemsList
    ) {

    // Nested adapter for one order's detail lines, built anew each time its parent row is bound.
    class InsideAdapter(itemsList: List<DetailsTransactionClass> = arrayListOf()) :
        RvAdapter<DetailsTransactionClass, ItemTransactionInTransactionBinding>(
            inflate = { parent ->
                ItemTransactionInTransactionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            },
            itemsList
        ) {
        override fun onBindView(
            binding: ItemTransactionInTransactionBinding,
            item: DetailsTransactionClass,
            position: Int,
            listener: OnItemClickListener<DetailsTransactionClass>?
        ) {
            binding.tvSummary.text = item.label
            // The amount goes through toLong() before toMoneyString(), so the text shows the same
            // whole-number money format as the parent row's total.
            binding.tvDescription.text = item.amount.toLong().toMoneyString()
        }
    }

    override fun onBindView(
        binding: ItemTransactionsBinding,
        item: TransactionsClass,
        position: Int,
        listener: OnItemClickListener<TransactionsClass>?
    ) {
        binding.lblTime.text = item.date.getPersianTime()
        binding.lblDate.text = item.date.getPersianDate()
        binding.lblCode.text = item.order_id.toString()
        // An order_id of 0 marks a transaction without an order, so the code label is hidden
        // instead of showing "0".
        binding.lblCode.visibility = if (item.order_id != 0) View.VISIBLE else View.GONE
        // A total of 1500 becomes "+" followed by the formatted 1500, and 0 also gets "+", while a
        // negative total like -200 is formatted as is with no added sign.
        val st: String =
            if (item.total >= 0) "+" + item.total.toLong().toMoneyString() else item.total.toLong().toMoneyString()
        binding.itemCost.text = st
        // Only is_order equal to 1 takes the nested-list path, and every other value shows the
        // description. Both branches set the visibility of both views, so a recycled row never
        // keeps the previous item's layout.
        if (item.is_order == 1) {
            // init() runs and a new InsideAdapter is attached on every bind, so the nested list
            // always reflects the current item's details.
            binding.recyclerView.init()
            binding.recyclerView.adapter = InsideAdapter(item.details)
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvMessageTransaction.visibility = View.GONE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.tvMessageTransaction.visibility = View.VISIBLE
            binding.tvMessageTransaction.text = item.description
        }
    }
}
