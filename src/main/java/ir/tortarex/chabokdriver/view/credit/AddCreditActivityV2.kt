/*
 * Shows the driver's current credit, lets them pick or step an amount to add, and starts a payment
 * through AddCreditHelper. On creation it reads the stored uid and credit, reads the deactivation
 * flag from the launching intent, then fetches the user config, whose callback fills the preset
 * amounts, minimum-credit notice, warning text and payment URL. Amount changes from the grid, the
 * step buttons and credit updates all keep `amount`, `currentCredit` and the displayed totals in
 * step. Credit refreshes come from the refresh button's user request or a CreditOrderEvent. A
 * deactivated driver leaves once activation is reported by the server or by a
 * DriverActivatedEvent.
 */
package ir.tortarex.chabokdriver.view.credit

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.databinding.ActivityAddCredit2Binding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.adp
import ir.tortarex.chabokdriver.helpers.Kotlin.changeVisibility
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.Kotlin.rotateAnimation
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.GetDriverReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetUserConfig
import ir.tortarex.chabokdriver.repository.events.CreditOrderEvent
import ir.tortarex.chabokdriver.repository.events.DriverActivatedEvent
import ir.tortarex.chabokdriver.repository.events.FinishMainActivityOrderAccepted
import ir.tortarex.chabokdriver.view.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddCreditActivityV2 :
    BaseActivity(),
    OnItemClickListener<Int> {

    /**
     * Set from the intent extras; it chooses the warning text, the back behaviour and whether
     * activation closes the screen.
     */
    var isDeactivate = false
    /**
     * Amount the main confirm button pays; kept equal to the chargeCredit view's value after each
     * change.
     */
    private var amount: Long = 0
    /**
     * Stays null until the config request succeeds, and startPayment cannot pay before then.
     */
    var paymentUrl: String? = null
    private lateinit var binding: ActivityAddCredit2Binding
    private var creditHelper: AddCreditHelper? = null
    var currentCredit: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCredit2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val userId = PrefHelper(this).uid
        currentCredit = PrefHelper(this).credit.toLong()
        // Runs before the config request so isDeactivate is set by the time createViews reads it.
        handleBundle()
        getUserConfigRetro(userId)

        toolbarInti()

        binding.removeMoney.setOnClickListener { minusCredit() }
        binding.addMoney.setOnClickListener { addCredit() }
        binding.crdConfirm.setOnClickListener { startPayment() }
        binding.lnrRefreshCredit.setOnClickListener { getDriverRetro(this , userId) }

        binding.rvCredit.run {
            init(GridLayoutManager(this@AddCreditActivityV2, 3, RecyclerView.VERTICAL, false))
            adapter = CreditAdapter(listener = this@AddCreditActivityV2)
        }
    }

    /**
     * Defaults to the selected amount; the minimum-credit button passes the missing amount
     * instead.
     */
    fun startPayment(am: Long = amount) {
        val userId = PrefHelper(this).uid

        // A new helper replaces the previous one, and only the latest is cancelled in onDestroy.
        paymentUrl?.let {
            creditHelper = AddCreditHelper(this, userId, am.toInt(), Uri.parse(it))
            creditHelper?.execute()
        } ?: run {
            showToast("مشکل در ارتباط با اینترنت. لطفا چند لحظه دیگر تلاش کنید")
            getUserConfigRetro(userId)
        }
    }

    private fun handleBundle() {
        // Missing extras close the screen, since the deactivation state cannot be known.
        intent.extras?.run {
            isDeactivate = getBoolean("isDeactivate")
        } ?: run {
            showToast("مشکل در بارگذاری صفحه لطفا مجدد تلاش کنید")
            finish()
        }
    }

    /**
     * A tapped preset replaces the charge amount rather than adding to it.
     */
    override fun onItemClick(item: Int) {
        binding.chargeCredit.amount = item.toLong().toFloat()
        amount = binding.chargeCredit.amount.toLong()
        binding.tvAfterPrice.amount = currentCredit + binding.chargeCredit.amount
    }

    /**
     * Steps the charge up by 10000; the total shown becomes current credit plus the new charge.
     */
    private fun addCredit() {
        binding.chargeCredit.amount += 10000
        amount = binding.chargeCredit.amount.toLong()
        binding.tvAfterPrice.amount = currentCredit + binding.chargeCredit.amount
        binding.chargeCredit.invalidate()
    }

    private fun minusCredit() {
        // Steps down only while the charge is above zero.
        if (binding.chargeCredit.amount > 0) {
            binding.chargeCredit.amount -= 10000
            amount = binding.chargeCredit.amount.toLong()
            binding.tvAfterPrice.amount = currentCredit + binding.chargeCredit.amount
            binding.chargeCredit.invalidate()
        }
    }

    private fun toolbarInti() {
        binding.toolbar.run {
            tvTitle.text = "موجودی حساب"
            tvTitle.typeface = ApplicationClass.boldTypeFace
            ivBack.setOnClickListener { onBackPressed() }
        }
    }

    private fun getDriverRetro(activity: Activity, id: Int) {
        // Spins the refresh icon while the user request is in flight.
        binding.ivRefreshCredit.rotateAnimation()
        ApplicationClass.get(this).apiService.getUser(id)
            .enqueue(object : RetrofitCallback<GetDriverReceiveClass?>(activity) {
                override fun onResponseOk(response: GetDriverReceiveClass?) {
                    onCurrentCreditChanged(response?.data?.credit.toString())
                    // When the driver was deactivated and the server now reports them active, the
                    // screen closes.
                    if (isDeactivate && response?.data?.driver?.isActive!!) {
                        showToast("حساب شما فعال شد")
                        finish()
                    }
                }
            })
    }

    private fun getUserConfigRetro(id: Int) {
        MessageBox.ShowLoading(this)
        ApplicationClass.get(this).apiService.getUserConfig(id)
            .enqueue(object : RetrofitCallback<GetUserConfig?>(this) {
                override fun onResponseOk(response: GetUserConfig?) {
                    // createViews runs before paymentUrl is assigned, so the URL becomes usable
                    // only after the views are built.
                    createViews(response?.data!!)
                    paymentUrl = response.data?.payment_url
                }
            })
    }

    fun createViews(data: GetUserConfig.Config) {
        // Credit still missing to reach the minimum needed for activation
        doOnTry({
            (data.driver_min_credit!!.toLong() - currentCredit).toFloat().let { missingCredit ->
                binding.tvMinPrice.amount = missingCredit
                // Example: minimum 50000 and current credit 20000 give 30000, so the notice shows
                // and its button pays 30000; current credit 60000 gives -10000 and hides it.
                if (missingCredit > 0) {
                    binding.inactiveFieldLnr.visibility = View.VISIBLE
                    binding.crdActivePrice.setOnClickListener { startPayment(am = missingCredit.toLong()) }
                } else {
                    binding.inactiveFieldLnr.visibility = View.GONE
                }
            }
        })

        binding.tvdumn2.typeface = ApplicationClass.boldTypeFace
        binding.addCreditLabel.typeface = ApplicationClass.boldTypeFace
        // The first preset becomes the initial charge amount.
        amount = data.default_payment_amounts?.get(0)!!.toLong()
        updatePrices()

        // A deactivated driver always sees the inactive message, taking priority over the payment
        // message.
        if (isDeactivate) {
            binding.tvWarning.text = data.driver_inactive_message
            binding.tvWarning.changeVisibility(View.VISIBLE)
        } else if (!data.driver_payment_message.isNullOrEmpty()) {
            binding.tvWarning.text = data.driver_payment_message
            binding.tvWarning.changeVisibility(View.VISIBLE)
        } else {
            binding.tvWarning.visibility = View.GONE
        }
        (binding.rvCredit.adp as CreditAdapter).setData(data.default_payment_amounts!!)
        binding.chargeCredit.amount = amount.toFloat()
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        // Cancels a payment still in progress so it does not outlive the screen.
        creditHelper?.cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A deactivated driver leaving here also asks the main screen to finish via the event bus.
        if (isDeactivate) {
            EventBus.getDefault().post(FinishMainActivityOrderAccepted())
            finish()
        } else {
            super.onBackPressed()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DriverActivatedEvent) {
        if (isDeactivate) {
            showToast("حساب شما فعال شد")
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CreditOrderEvent) {
        Log.i("CreditOrderEvent", "CreditOrderEvent2")
        onCurrentCreditChanged(event.credit)
    }

    fun onCurrentCreditChanged(credit: String) {
        doOnTry({
            // Non-numeric text throws here before updatePrices runs, so the totals keep their
            // earlier values.
            currentCredit = credit.toLong()
            updatePrices()
        })
    }

    private fun updatePrices() {
        // Example: charge 20000 with current credit 50000 shows 70000 after payment.
        binding.tvAfterPrice.amount = (amount + currentCredit).toFloat()
        binding.tvCurrentPrice.amount = (currentCredit).toFloat()
    }
}
