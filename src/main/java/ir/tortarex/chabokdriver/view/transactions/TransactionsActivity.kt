/*
 * Shows the driver's transactions in a list with an optional date filter, along with today's and
 * this month's income. Every load calls getData, which fetches the whole list for the stored user
 * id and passes the response to putDataInPage. That includes the first load in onCreate, a
 * pull-to-refresh, and each date pick or clear. The chosen bounds are kept in startDate and
 * endDate as epoch milliseconds and applied only on the device after the response arrives, so the
 * request itself never changes with the filter.
 */
package ir.tortarex.chabokdriver.view.transactions

import android.graphics.Color
import android.os.Bundle
import android.view.View
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.databinding.ActivityTransactionsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.getAdp
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Objects.Transactions.TransactionReceiveClass
import ir.tortarex.chabokdriver.view.base.BaseActivity
import saman.zamani.persiandate.PersianDate

/**
 * فعالیت نمایش لیست تراکنش‌ها
 */
class TransactionsActivity : BaseActivity() {
    private lateinit var binding: ActivityTransactionsBinding
    /**
     * Inclusive lower bound in epoch milliseconds, set to local midnight of the picked day; null
     * means no start was chosen. Filtering happens only when this and endDate are both non-null.
     */
    private var startDate: Long? = null
    /**
     * Inclusive upper bound in epoch milliseconds, the last millisecond of the picked day; null
     * means no end was chosen.
     */
    private var endDate: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // enqueue is asynchronous, so the response is handled after onCreate returns, by which
        // time the adapter below has been assigned for putDataInPage to cast.
        getData()
        toolbarInti()

        binding.dateFilterLabel.typeface = ApplicationClass.boldTypeFace
        binding.StartDateBtn.setOnClickListener { showDatePicker(true) }
        binding.EndDateBtn.setOnClickListener { showDatePicker(false) }

        // تنظیم RecyclerView
        binding.recyclerViewTransactions.init()
        binding.recyclerViewTransactions.adapter = TransactionAdapter()

        // تنظیم Refresher
        binding.refresher.setOnRefreshListener {
            getData()
            // The refresh spinner is stopped at once rather than when the response arrives; the
            // loading box shown by getData indicates progress instead.
            binding.refresher.isRefreshing = false
        }

        binding.btnClearStartDate.setOnClickListener { clearStartDateFilter() }
        binding.btnClearEndDate.setOnClickListener { clearEndDateFilter() }
    }

    private fun toolbarInti() {
        binding.toolbar.tvTitle.text = "تراکنش ها"
        binding.toolbar.tvTitle.typeface = ApplicationClass.boldTypeFace
        binding.toolbar.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * دریافت داده‌های تراکنش‌ها از API
     */
    private fun getData() {
        MessageBox.ShowLoading(this)

        // The request carries only the user id, never the dates, so the date filter takes effect
        // only in putDataInPage.
        ApplicationClass.get(this).apiService
            .getTransactions(PrefHelper(this).getUid())
            .enqueue(object : RetrofitCallback<TransactionReceiveClass?>(this@TransactionsActivity, true) {
                override fun onResponseOk(classs: TransactionReceiveClass?) {
                    putDataInPage(classs!!)
                }
            })
    }

    private fun showDatePicker(isStart: Boolean) {
        PersianDatePickerDialog(this)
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

                    val displayDate = "$year/$month/$day"
                    if (isStart) {
                        binding.tvStartDate.text = "از $displayDate"
                        startDate = convertToMillis(year, month, day)
                        binding.btnClearStartDate.visibility = View.VISIBLE
                    } else {
                        binding.tvEndDate.text = "تا $displayDate"
                        // Adding one day and subtracting one millisecond makes the bound cover the
                        // whole picked day: if that day's midnight is M, endDate becomes M +
                        // 86,399,999.
                        endDate = convertToMillis(year, month, day) + TimeUnit.DAYS.toMillis(1) - 1
                        binding.btnClearEndDate.visibility = View.VISIBLE
                    }
                    // Fetches again rather than re-filtering the last response, because that
                    // response is not kept in a field.
                    getData() // بارگذاری مجدد داده‌ها با فیلتر
                }

                override fun onDismissed() {}
            })
            .show()
    }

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
     * Converts a Persian calendar date to the epoch milliseconds of its midnight in the device's
     * default time zone; the Calendar step clears any time of day that toDate carries.
     */
    fun convertToMillis(year: Int, month: Int, day: Int): Long {
        val persianDate = PersianDate()
        persianDate.shYear = year
        persianDate.shMonth = month
        persianDate.shDay = day
        // Midnight at the start of that day, so that a range covers whole days.
        val calendar = Calendar.getInstance()
        calendar.time = persianDate.toDate()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis // تبدیل PersianDate به میلی‌ثانیه
    }

    /**
     * نمایش داده‌های دریافت شده در صفحه
     */
    internal fun putDataInPage(transactionsClass: TransactionReceiveClass) {
        var transactions = transactionsClass.getTransactions()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // With only one bound set, the list is shown unfiltered. If the start is after the end,
        // the Kotlin range is empty, nothing matches and the empty view appears.
        if (startDate != null && endDate != null) {
            transactions = transactions.filter { transactionsClass ->
                try {
                    // Dates are read in the device's default time zone, the same zone
                    // convertToMillis uses. A string that fails to parse is dropped by the catch,
                    // and a null result becomes 0, which lies before any date the picker allows
                    // from year 1390.
                    val date = sdf.parse(transactionsClass.date)?.time ?: 0L
                    date in (startDate!!..endDate!!)
                } catch (e: Exception) {
                    false
                }
            }
        }

        // In the empty case the adapter is not given new data; its previous rows stay in it, but
        // the list is hidden.
        if (transactions.isEmpty()) {
            // نمایش پیام خالی و مخفی کردن لیست
            binding.lnrEmpty.visibility = View.VISIBLE
            binding.lnrTransactionsHeader.visibility = View.GONE
            binding.recyclerViewTransactions.visibility = View.GONE
        } else {
            // مخفی کردن پیام خالی و نمایش لیست
            binding.lnrEmpty.visibility = View.GONE
            binding.lnrTransactionsHeader.visibility = View.VISIBLE
            binding.recyclerViewTransactions.visibility = View.VISIBLE

            // تنظیم متن درآمد روزانه
            binding.tvDayIncome.text = "%s تومان ".format(Helper.toMoneyString(transactionsClass.getTodayIncome().toLong()))

            // تنظیم متن درآمد ماهانه
            binding.tvMonthIncome.text = "%s تومان ".format(Helper.toMoneyString(transactionsClass.getMonthIncome().toLong()))

            val adp = binding.recyclerViewTransactions.getAdp() as TransactionAdapter
            adp.setData(transactions)
        }
    }

}
