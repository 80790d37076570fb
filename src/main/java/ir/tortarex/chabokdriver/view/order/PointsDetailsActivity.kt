/*
 * Shows the details of one order point passed in through intent extras, and lets the driver finish
 * or cancel that point, issue a factor for it and collect a signature. onCreate reads the extras
 * into fields before putData draws the screen, and the click and swipe listeners read orderPoint
 * only when they fire. A swipe posts a status to the API, and on success the activity returns that
 * status and the position as its result. A SignatureDoneEvent received over EventBus marks the
 * point as signed, which then blocks a second signature request.
 */
package ir.tortarex.chabokdriver.view.order

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityPointsDetailsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.helpers.View.SignatureModule
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendOrderPointStatusReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendOrderPointsStatusSendClass
import ir.tortarex.chabokdriver.repository.events.SignatureDoneEvent
import ir.tortarex.chabokdriver.view.base.BaseActivity

import java.util.Locale

import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe

import misano.twosidechooser.OnSwipeEndListener

class PointsDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityPointsDetailsBinding
    /**
     * Zero means the origin, and any other value is the destination number. It is used in labels,
     * in toast text and in the returned result.
     */
    var position: Int = 0
    /**
     * These four flags come only from the extras, and putData uses them to show or hide parts of
     * the screen.
     */
    private var isStarted: Boolean = false
    private var isPayment: Boolean = false
    private var isReturn: Boolean = false
    private var isTaxi: Boolean = false

    /**
     * Starts as an empty instance so the listeners attached later in onCreate never touch an
     * uninitialized field, even when the extras are missing.
     */
    private var orderPoint: OrderPointsClass = OrderPointsClass()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPointsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvPoint.typeface = ApplicationClass.boldTypeFace
        binding.tvPointAddress.typeface = ApplicationClass.boldTypeFace
        binding.toolbar.tvTitle.text = "اطلاعات تکمیلی"
        binding.toolbar.tvTitle.typeface = ApplicationClass.boldTypeFace

        val extras = intent.extras
        if (extras != null) {
            // If the "OrderPoint" entry is missing, get returns null and this non-null cast
            // throws, so callers must always supply it.
            orderPoint = extras.get("OrderPoint") as OrderPointsClass
            // getInt falls back to 0, so a missing position is shown as the origin.
            position = extras.getInt("position")
            isStarted = extras.getBoolean("isStarted")
            isPayment = extras.getBoolean("isPayment")
            isReturn = extras.getBoolean("isReturn")
            isTaxi = extras.getBoolean("isTaxi")

            // Must run after every field above is assigned, because putData reads all of them.
            putData()
        } else {
            // finish() does not stop onCreate, so the listener setup below still runs against the
            // default orderPoint.
            finish()
        }

        binding.chooser.setOnSwipeEndListener(object : OnSwipeEndListener {

            override fun onAccept() {
                // Status 1 is sent for accept. onResponseOk treats only 1 as finished and every
                // other value as cancelled.
                sendOrderPointStatusRetro(orderPoint.order_id, orderPoint.id, 1)
            }

            override fun onIgnore() {
                sendOrderPointStatusRetro(orderPoint.order_id, orderPoint.id, 2)
            }

        })

        btnHandle()
    }

    private fun btnHandle() {
        binding.toolbar.ivBack.setOnClickListener { onBackPressed() }
        binding.lnrPointDetails.setOnClickListener { onBackPressed() }
        binding.lnrMobileDesc.setOnClickListener {
            val mobile = orderPoint.address.mobile
            // Calling equals with an empty string and ignoreCase is just an emptiness check.
            if (mobile != null && !mobile.equals("", ignoreCase = true)) {
                Helper.CallToMobile(this, mobile)
            } else {
                this.showToast("شماره ای وجود ندارد")
            }
        }
        binding.crdFactor.setOnClickListener {
            factorDialog(this, orderPoint.order_id, orderPoint.address.mobile)
        }
        binding.crdSign.setOnClickListener {
            // The flag is set either from the loaded point or by signatureStatus(true) after a
            // SignatureDoneEvent, so a repeat tap only shows a toast.
            if (orderPoint.isSignature) {
                this.showToast("امضا قبلا دریافت شده است")
            } else {
                SignatureModule(this, ApplicationClass.get(this).apiService, null).execute(orderPoint.order_id, orderPoint.id)
            }
        }
    }

    /**
     * Builds a dialog that shows the point's label and stored mobile number, and reads a number to
     * send to factorApi.
     */
    private fun factorDialog(act: Activity, id: Int, number: String?) {
        val dialog = Dialog(act, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(R.layout.dialog_factor)
        dialog.show()

        val confirm = dialog.findViewById<TextView>(R.id.tv_confirm)
        val dismiss = dialog.findViewById<TextView>(R.id.tv_dismiss)

        val dumbFactor = dialog.findViewById<TextView>(R.id.tv_dumb_factor)
        val numberFactor = dialog.findViewById<TextView>(R.id.tv_number_factor)
        val etNumberFactor = dialog.findViewById<EditText>(R.id.et_number_factor)

        // Example: at position 2, the "%s%d" format puts the destination label directly before 2,
        // with no space between them.
        if (position == 0) {
            val s = "شماره تماس : %s".format(getString(R.string.lbl_Origin))
            dumbFactor.text = s
        } else {
            val s: String = String.format(
                Locale.getDefault(),
                "شماره تماس : %s%d",
                getString(R.string.lbl_maghsad),
                position
            )
            dumbFactor.text = s
        }
        // A null number is shown as "---".
        numberFactor.text = if (number == null) "---" else number

        confirm.setOnClickListener {
            // The text must be longer than 9 characters, and the length is measured before
            // trimming.
            if (etNumberFactor.text != null && etNumberFactor.text.length > 9) {
                // The trim removes leading and trailing spaces and control characters. The dialog
                // closes right after the request is queued, without waiting for the response.
                factorApi(id, etNumberFactor.text.toString().trim { it <= ' ' })
                dialog.dismiss()
            } else {
                // The dialog stays open so the driver can correct the number.
                this.showToast("شماره وارد شده اشتباه است")
            }
        }

        dismiss.setOnClickListener { dialog.dismiss() }
    }

    private fun sendOrderPointStatusRetro(orderId: Int, id: Int, status: Int) {
        MessageBox.ShowLoading(this)

        // The body carries only the status. The order id and point id travel as separate call
        // arguments.
        val sopssc = SendOrderPointsStatusSendClass(status)
        ApplicationClass.get(this).apiService.sendOrderPointStatus(orderId, id, sopssc)
            .enqueue(object : RetrofitCallback<SendOrderPointStatusReceiveClass>(this) {
                override fun onResponseOk(response: SendOrderPointStatusReceiveClass) {
                    // The toast text is built by the nested getMessage, which uses the activity's
                    // position.
                    this@PointsDetailsActivity.showToast(if (status == 1) getMessage(true) else getMessage(false))
                    val intent = Intent()
                    // Together with position, this lets the caller tell which point changed and
                    // whether it was finished (1) or cancelled (2).
                    intent.putExtra("status", status)
                    intent.putExtra("position", position)
                    setResult(RESULT_OK, intent)
                    finish()
                }

                private fun getMessage(isFinished: Boolean): String {
                    // The prefix names the origin when position is 0, and otherwise the
                    // destination with its number, for example destination 3. The suffix then
                    // depends on isFinished.
                    return (if (position == 0) "مبدا " else "مقصد $position") + if (isFinished) " پایان یافت" else " لغو شد"
                }
            })

    }

    /**
     * Sends the order id and the entered mobile to getFactor. On success it only shows a toast,
     * and it sets no result.
     */
    private fun factorApi(
        id: Int,
        mobile: String
    ) {
        MessageBox.ShowLoading(this)

        ApplicationClass.get(this).apiService.getFactor(id, mobile)
            .enqueue(object : RetrofitCallback<ResponseBody?>(this) {
                override fun onResponseOk(response: ResponseBody?) {
                    this@PointsDetailsActivity.showToast("فاکتور با موفقیت صادر شد")
                }
            })
    }

    private fun putData() {
        // Unlike the factor dialog label, this one puts a space between the destination label and
        // the number.
        binding.tvPoint.text = if (position == 0) {
            getString(R.string.lbl_Origin)
        } else {
            String.format(Locale.getDefault(), "%s %d", getString(R.string.lbl_maghsad), this.position)
        }

        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_origin)
        // The origin uses colorPrimaryDark and every destination uses destination_color, applied
        // both to the icon tint and to the text below.
        drawable?.setTint(
            if (position == 0) ContextCompat.getColor(this, R.color.colorPrimaryDark)
            else ContextCompat.getColor(this, R.color.destination_color)
        )

        binding.tvPoint.setTextColor(
            if (position == 0) ContextCompat.getColor(this, R.color.colorPrimaryDark)
            else ContextCompat.getColor(this, R.color.destination_color)
        )
        binding.tvPoint.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)

        // The factor card and the swipe chooser appear only for a started order, so a point can be
        // finished or cancelled only then.
        binding.crdFactor.visibility = if (isStarted) View.VISIBLE else View.GONE
        binding.chooser.visibility = if (isStarted) View.VISIBLE else View.GONE
        binding.lnrReturn.visibility = if (isReturn) View.VISIBLE else View.GONE
        binding.lnrPayment.visibility = if (isPayment) View.VISIBLE else View.GONE

        signatureStatus(orderPoint.isSignature)

        if (orderPoint.address.full_address != null && orderPoint.address.address != null && orderPoint.address.full_address == orderPoint.address.address) {
            binding.tvPointAddress.visibility = View.GONE
        }

        // Example: if address is non-empty and differs from full_address, it is shown. If it is
        // null, empty or equal to full_address, it is hidden.
        binding.tvPointAddress.visibleByBoolean(
            !(orderPoint.address.address.isNullOrEmpty()) && orderPoint.address.full_address != orderPoint.address.address
        )

        binding.tvAddress.text = orderPoint.address.full_address
        binding.tvPointAddress.text = orderPoint.address.address
        binding.tvName.text = orderPoint.address.title
        binding.tvMobile.text = orderPoint.address.mobile
        binding.tvDetails.text = orderPoint.description

        // This runs last, so for a taxi the sign card is always hidden.
        if (isTaxi) {
            binding.crdSign.visibility = View.GONE
        }
    }

    /**
     * Called through EventBus while this activity is registered, and always marks the point as
     * signed.
     */
    @Subscribe
    fun onEvent(event: SignatureDoneEvent?) {
        signatureStatus(true)
    }

    /**
     * Only the true branch writes to the model. The false branch changes the label and icon but
     * never clears isSignature.
     */
    private fun signatureStatus(isSign: Boolean) {
        if (isSign) {
            orderPoint.isSignature = true
            binding.tvSign.text = "امضا گرفته شد"
            binding.ivSign.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_done2))
        } else {
            binding.tvSign.text = "گرفتن امضا"
            binding.ivSign.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_mdi_sign))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration here, paired with the unregister in onDestroy, is what lets onEvent receive
        // SignatureDoneEvent.
        registerEventBus(this)
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Returns RESULT_CANCELED with an empty intent, so the caller can tell it apart from the
        // RESULT_OK sent after a status update. The toolbar back icon and the point-details row
        // also end up here.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }
}
