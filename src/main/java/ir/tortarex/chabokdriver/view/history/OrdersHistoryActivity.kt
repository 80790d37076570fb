/*
 * Shows the driver's completed orders and lets them be narrowed to a range of Persian calendar
 * dates. Every load refetches the full completed list from the API: on start, on pull-to-refresh,
 * and whenever a date bound is picked or cleared. putData then filters that list on the client by
 * startDate and endDate before giving it to the adapter created in onCreate. The two bounds are
 * shared state, set by the date picker and cleared by the clear buttons. Tapping an order opens a
 * FactorBottomSheet for its id.
 */
package ir.tortarex.chabokdriver.view.history

import android.graphics.Color
import android.os.Bundle
import android.view.View
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ActivityOrdersHistoryBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.getAdp
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.view.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import saman.zamani.persiandate.PersianDate

class OrdersHistoryActivity : BaseActivity(), OnItemClickListener<OrderClass> {
    private lateinit var binding: ActivityOrdersHistoryBinding

    /**
     * Epoch milliseconds bounding the filter, inclusive at both ends; null means that bound is not
     * set.
     */
    private var startDate :Long? =null
    private var endDate :Long? =null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityOrdersHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbarInti()
        binding.dateFilterLabel.typeface=ApplicationClass.boldTypeFace
        binding.StartDateBtn.setOnClickListener{
            showDatePicker(true)
        }
        binding.EndDateBtn.setOnClickListener{
            showDatePicker(false)
        }
        binding.recyclerViewOrderHistory.init()
        binding.recyclerViewOrderHistory.adapter=OrderHistoryAdapter(listener = this)
        binding.btnClearStartDate.setOnClickListener {
            clearStartDateFilter()
        }

        binding.btnClearEndDate.setOnClickListener {
            clearEndDateFilter()
        }



        // Must run after the adapter is installed, because putData reads that adapter back from
        // the RecyclerView.
        getData()

        binding.refresher.setOnRefreshListener {
            getData()
            binding.refresher.isRefreshing=false
        }

    }

    private fun toolbarInti() {
        binding.toolbar.apply {
            tvTitle.text="سفر های شما"
            tvTitle.typeface=ApplicationClass.boldTypeFace
            ivBack.setOnClickListener { onBackPressed() }
        }
    }

    private fun getData(){
        MessageBox.ShowLoading(this)
        val token= PrefHelper(this).uid
         // The stored uid is sent as the token together with the "completed" status, and the list
         // reaches putData only through onResponseOk.
         ApplicationClass.get(this).apiService.getOrderCheck(token,"completed")
             .enqueue(object :RetrofitCallback<List<OrderClass>?>(this){
                 override fun onResponseOk(response: List<OrderClass>?) {
                    putData(response!!)
                 }
             })

    }
    private fun putData(orderList:  List<OrderClass>) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        // Filtering applies only when both bounds are set; with one or neither, every fetched
        // order is shown, so a single picked date changes only its label.
        val filteredList = if (startDate != null && endDate != null) {
            orderList.filter {
                try {
                    // created_at is parsed in the device's default time zone. A null value becomes
                    // 0, which is earlier than any date the picker allows, and a string that fails
                    // to parse drops the order through the catch.
                    val orderDateMillis = it.created_at?.let { createdAt -> dateFormat.parse(createdAt)?.time } ?: 0L
                    // The range includes both ends, so an order stamped exactly at startDate or at
                    // endDate is kept.
                    val isWithinRange = orderDateMillis in startDate!!..endDate!!
                   isWithinRange
                } catch (e: Exception) {
                    false
                }
            }
        } else {
            orderList
        }

        // An empty result hides the list and shows the empty view without replacing the adapter's
        // data.
        if (filteredList.isEmpty()) {
            binding.lnrEmpty.visibility = View.VISIBLE
            binding.recyclerViewOrderHistory.visibility = View.GONE
        } else {
            binding.lnrEmpty.visibility = View.GONE
            binding.recyclerViewOrderHistory.visibility = View.VISIBLE
            (binding.recyclerViewOrderHistory.getAdp<OrderHistoryAdapter>()).data = filteredList
        }
    }

    /**
     * Only the order id is passed on to the bottom sheet.
     */
    override fun onItemClick(item: OrderClass) {
        showFactorBottomSheet(item.id)
    }
    private fun showFactorBottomSheet(id:Int) {

        val bottomSheet = FactorBottomSheet.newInstance(id)
        bottomSheet.show(supportFragmentManager, "FactorBottomSheet")
    }
    private fun showDatePicker(isStartDate: Boolean) {
        val picker = PersianDatePickerDialog(this)
            .setPositiveButtonString("تایید")
            .setNegativeButton("بیخیال")
            .setTodayButton("امروز")
            .setTodayButtonVisible(true)
            .setMinYear(1390)
            .setMaxYear(-1)
            .setInitDate(-1, -2, -3)
            .setActionTextColor(Color.GRAY)
            .setTypeFace(ApplicationClass.boldTypeFace)
            .setTitleType(2)
            .setShowInBottomSheet(true)
            .setListener(object : PersianPickerListener {
                override fun onDateSelected(persianPickerDate: PersianPickerDate) {
                    val year = persianPickerDate.persianYear
                    val month = persianPickerDate.persianMonth
                    val day = persianPickerDate.persianDay

                    // نمایش تاریخ در TextView
                    val selectedDateText = "$year/$month/$day"
                    if (isStartDate) {
                        binding.tvStartDate.text = "از $selectedDateText"
                        startDate= convertToMillis(year, month, day)
                        binding.btnClearStartDate.visibility = View.VISIBLE
                    } else {
                        binding.tvEndDate.text = "تا $selectedDateText"
                        // Moves the bound to the last millisecond of the picked day: if that day
                        // starts at T, endDate is T + 86,400,000 - 1, so orders placed at any time
                        // on the end day pass.
                        endDate= convertToMillis(year, month, day) + TimeUnit.DAYS.toMillis(1) - 1
                        binding.btnClearEndDate.visibility = View.VISIBLE
                    }
                    // Each pick triggers a fresh fetch, so the new bounds are applied to current
                    // server data.
                    getData()
                }

                override fun onDismissed() {
                }
            })

        picker.show()
    }

    /**
     * Clearing either bound turns filtering off entirely, because putData needs both bounds.
     */
    private fun clearStartDateFilter() {
        binding.tvStartDate.text = "از تاریخ"
        startDate = null
        binding.btnClearStartDate.visibility = View.GONE
        getData()
    }

    private fun clearEndDateFilter() {
        binding.tvEndDate.text = "تا تاریخ"
        endDate = null
        binding.btnClearEndDate.visibility = View.GONE
        getData()
    }

    /**
     * Converts a Persian calendar date to the epoch millisecond of local midnight at the start of
     * that day; zeroing the hour, minute, second and millisecond fields discards whatever time of
     * day the converted Date held.
     */
    fun convertToMillis(year: Int, month: Int, day: Int): Long {
        val pDate = PersianDate()
        pDate.shYear = year
        pDate.shMonth = month
        pDate.shDay = day

        // Midnight at the start of that day, so that a range covers whole days.
        val calendar = Calendar.getInstance()
        calendar.time = pDate.toDate()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }



}
