/*
 * Screen for referring a new driver: it collects a name and mobile number, which are required,
 * plus an optional number, code, phone, vehicle types and work time, then checks the required
 * fields and posts everything through referDriver. onCreate inflates the binding, sets up the
 * toolbar and cards, fills the vehicle list from cached or freshly requested config, and wires the
 * confirm button. The work-time choice is held in workTime and two flags. selectCard and
 * selectTimeOption update them together, and the confirm handler reads them. initViews must run
 * before any card is tapped, because it assigns the lateinit card fields and their listeners.
 */
package ir.tortarex.chabokdriver.view.marketing

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityAddDriverMarketingBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import ir.tortarex.chabokdriver.view.main.getConfigRetro
import ir.tortarex.chabokdriver.view.marketing.adapter.VehicleAdapter
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelList
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelsPost

class AddDriverMarketingActivity : BaseActivity() {
    internal lateinit var binding: ActivityAddDriverMarketingBinding
    /**
     * Holds the chosen work time: "full", "am", "pm" or "variable", or null when neither main card
     * is selected.
     */
    private var workTime: String? = null
    private lateinit var fullTimeCard: CardView
    private lateinit var partTimeCard: CardView
    private lateinit var morningTimeCard: CardView
    private lateinit var eveningTimeCard: CardView
    private lateinit var variableTimeCard: CardView
    /**
     * selectCard keeps these two flags exclusive, so at most one is true. Both false means no
     * cooperation type is chosen.
     */
    private var selectedFullTime = false
    private var selectedPartTime = false
    /**
     * Sets the toolbar title and makes the back icon behave like the system back action.
     */
    private fun toolbarInti() {
        binding.toolbar.apply {
            tvTitle.text = " معرفی سفیر "
            tvTitle.typeface = ApplicationClass.boldTypeFace
            ivBack.setOnClickListener { onBackPressed() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before toolbarInti and initViews, which both read it.
        binding = ActivityAddDriverMarketingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarInti()
        initViews()

        binding.apply {
            RvVehecleSelectRefer.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            // Uses the vehicle list already in the app-wide config when it has entries. Otherwise
            // it requests the config and attaches the adapter only when the response arrives, so
            // until then the list has no adapter.
            if (ApplicationClass.configData.referVehicles.isNotEmpty()) {
                RvVehecleSelectRefer.adapter = VehicleAdapter(ApplicationClass.configData.referVehicles)
            } else {
                getConfigRetro(this@AddDriverMarketingActivity, object : NetworkCallbackWithResponse<GetConfigReceiveClass> {
                    override fun onRequestFinish(response: GetConfigReceiveClass) {
                        RvVehecleSelectRefer.adapter = VehicleAdapter(response.referVehicles)
                    }
                })
            }

            // This flexbox manager is assigned after the horizontal LinearLayoutManager above, so
            // it is the one the list keeps. Items flow in rows, wrap onto new rows, spread with
            // space between them and stretch to the row height.
            val layoutManager1 = FlexboxLayoutManager(root.context)
            layoutManager1.apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.SPACE_BETWEEN
                alignItems = AlignItems.STRETCH
            }
            RvVehecleSelectRefer.layoutManager = layoutManager1


            lnrConfirm.setOnClickListener {
                // Nothing is sent unless checkAnyThingFine accepts the name and mobile fields. The
                // optional fields are sent as typed, even when empty.
                if (checkAnyThingFine()) {

                    val name = etNameMarketing.text.toString()
                    val number = etNumberMarketing.text.toString()
                    val code = etNcodeMarketing.text.toString()
                    val ph = etPhoneMarketing.text.toString()
                    // Falls back to an empty list when the adapter is not a VehicleAdapter, for
                    // example while the config request is still pending and no adapter is
                    // attached.
                    val selectthis = ((RvVehecleSelectRefer.adapter) as? VehicleAdapter)?.getSelectedItems() ?: listOf<Int>()

                    // A work time that was never chosen, or was deselected, is sent as an empty
                    // string.
                    val wt = workTime ?: ""

                    referDriver(name, number, code, ph, selectthis, wt)
                }
            }
        }
    }

    /**
     * Shows a loading box, then posts the referral. The argument orders differ: mobice comes from
     * the mobile field, autoCode from the code field and ph from the phone field, while
     * ReferredModelsPost takes them as name, mobile, phone, code.
     */
    private fun referDriver(name: String, mobice: String, autoCode: String, ph: String, vehicleId: List<Int>, wt: String) {
        MessageBox.ShowLoading(this)
        ApplicationClass.get(this).apiService
                .referDriver(ReferredModelsPost(name, mobice, ph, autoCode, vehicleId, wt))
                .enqueue(object : RetrofitCallback<ReferredModelList?>(this) {
                    // On success only the four text fields are cleared, and workTime, the card
                    // highlights and the vehicle selection keep their values. The name was
                    // captured before clearing, so the dialog still shows it.
                    override fun onResponseOk(response: ReferredModelList?) {
                        binding.etNameMarketing.text = null
                        binding.etNcodeMarketing.text = null
                        binding.etNumberMarketing.text = null
                        binding.etPhoneMarketing.text = null
                        driverMarketingDialog(this@AddDriverMarketingActivity, name)
                    }

                })
    }

    /**
     * Builds a title-less dialog with a transparent window background that closes on a tap
     * outside, and shows the referred name in bold. The OK button only closes the dialog. The
     * return icon closes it and then runs back navigation, leaving this screen.
     */
    internal fun driverMarketingDialog(act: Activity, name: String) {

        val dialog = Dialog(act, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_driver_refer)


        val tvCode = dialog.findViewById<TextView>(R.id.tv_code)
        val tvReturn = dialog.findViewById<ImageView>(R.id.tvReturn)
        val btnOk = dialog.findViewById<Button>(R.id.btn_ok)

        tvCode.text = name
        tvCode.typeface = ApplicationClass.boldTypeFace

        doOnTry({ dialog.show() })

        btnOk.setOnClickListener { dialog.dismiss() }

        tvReturn.setOnClickListener {
            dialog.dismiss()
            doOnTry({ onBackPressed() })
        }

    }

    /**
     * Checks the fields in order and stops at the first failure, which sets an error on that field
     * and shows a toast. Trimming strips every character up to and including the space character
     * at both ends. After trimming, the name needs at least four characters: "Ali" fails the
     * length check, while "Alia" passes. The optional fields are not checked.
     */
    private fun checkAnyThingFine(): Boolean {

        if (binding.etNameMarketing.text!!.toString().trim { it <= ' ' }.isEmpty()) {
            binding.etNameMarketing.error = "نام  مشتری نمی تواند خالی باشد"
            this@AddDriverMarketingActivity.showToast("نام  مشتری نمی تواند خالی باشد")
            return false
        }

        if (binding.etNameMarketing.text!!.toString().trim { it <= ' ' }.length <= 3) {
            binding.etNameMarketing.error = "نام  مشتری نمی تواند کمتر از 3 حرف باشد"
            this@AddDriverMarketingActivity.showToast("نام مشتری غیر قابل قبول می باشد")
            return false
        }

        if (binding.etNumberMarketing.text!!.toString().trim { it <= ' ' }.isEmpty()) {
            binding.etNumberMarketing.error = "شماره موبایل نمیتواند خالی باشد"
            this@AddDriverMarketingActivity.showToast("لطفا شماره موبایل را وارد کنید")
            return false
        }
        // The mobile value is trimmed here and trimmed again inside isValidNumber; trimming twice
        // gives the same result.
        if (!isValidNumber(binding.etNumberMarketing.text!!.toString().trim { it <= ' ' })) {
            binding.etNumberMarketing.error = "شماره موبایل وارد شده صحیح نمی باشد"
            this@AddDriverMarketingActivity.showToast("شماره موبایل وارد شده صحیح نمی باشد")
            return false
        }

        return true
    }

    /**
     * Only the trimmed length and the first character decide the result. 09123456789 passes with
     * 11 characters starting with '0', and 9123456789 passes with 10 starting with '9'. 0912345678
     * fails: it has 10 characters but starts with '0'.
     */
    private fun isValidNumber(ph: String): Boolean {
        if (ph.trim { it <= ' ' }.length == 11 && ph.trim { it <= ' ' }[0] == '0') {

            return true
        }

        if (ph.trim { it <= ' ' }.length == 10 && ph.trim { it <= ' ' }[0] == '9') {

            return true
        }
        return false
    }

    /**
     * Toggles the tapped main card and clears the other; any card other than fullTimeCard is
     * treated as the part-time card. With nothing selected, tapping part-time sets its flag,
     * highlights the morning card, sets workTime to "am" and shows the time picker. Tapping it
     * again clears both flags, sets workTime to null and hides the picker.
     */
    private fun selectCard(selected: CardView) {
        if (selected == fullTimeCard) {
            selectedFullTime = !selectedFullTime
            selectedPartTime = false
        } else {
            selectedPartTime = !selectedPartTime
            selectedFullTime = false
        }

        // The reset must run before the when below, because it clears workTime and the morning
        // highlight; running it afterwards would undo the "am" default.
        resetTimeSelection()

        workTime = when {
            selectedFullTime -> {
                "full"
            }
            selectedPartTime -> {
                updateCardUI(morningTimeCard, true)
                "am"
            }
            else -> {
                null
            }
        }

        // Both main cards are redrawn from the flags, so the card that was not tapped loses any
        // earlier highlight.
        updateCardUI(fullTimeCard, selectedFullTime)
        updateCardUI(partTimeCard, selectedPartTime)

        if (selectedPartTime) {
            showTimePicker()
        } else {
            setInvisibleTimePicker()
        }
    }

    /**
     * Clears the part-time sub-choice and un-highlights its three cards; selectCard assigns
     * workTime again right after calling this.
     */
    private fun resetTimeSelection() {
        workTime = null
        updateCardUI(morningTimeCard, false)
        updateCardUI(eveningTimeCard, false)
        updateCardUI(variableTimeCard, false)
    }

    /**
     * Any string other than the three keys leaves workTime unchanged. The three sub-cards are then
     * redrawn so that only the one matching workTime is highlighted. This method does not check
     * the part-time flag.
     */
    private fun selectTimeOption(time: String) {

        when (time) {
            "am" -> workTime = "am"
            "pm" -> workTime = "pm"
            "variable" -> workTime = "variable"
        }

        updateCardUI(morningTimeCard, workTime == "am")
        updateCardUI(eveningTimeCard, workTime == "pm")
        updateCardUI(variableTimeCard, workTime == "variable")
    }

    private fun showTimePicker() {
        binding.timeSelectorContainer.visibility = View.VISIBLE
        binding.pickPartTimeLbl.visibility = View.VISIBLE
    }

    /**
     * GONE rather than INVISIBLE, so the hidden sub-choice section takes no layout space.
     */
    private fun setInvisibleTimePicker() {
        binding.timeSelectorContainer.visibility = View.GONE
        binding.pickPartTimeLbl.visibility = View.GONE
    }

    /**
     * Each card layout must contain views with the ids cardContainer, cardTitle and cardIcon. A
     * selected card gets the primary colour, bold text and the selected background; an unselected
     * one gets dark grey and the regular typeface.
     */
    private fun updateCardUI(card: CardView, isSelected: Boolean) {

        val title = card.findViewById<TextView>(R.id.cardTitle)
        val icon = card.findViewById<ImageView>(R.id.cardIcon)

        if (isSelected) {
            card.findViewById<LinearLayout>(R.id.cardContainer)
                .setBackgroundResource(R.drawable.bg_income_card1)
            title.typeface = ApplicationClass.boldTypeFace
            title.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            icon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary))

        } else {
            card.findViewById<LinearLayout>(R.id.cardContainer)
                .setBackgroundResource(R.drawable.bg_unselected_card)
            title.typeface = ApplicationClass.globTypeFace
            title.setTextColor(ContextCompat.getColor(this, R.color.darkGrey))
            icon.setColorFilter(ContextCompat.getColor(this, R.color.darkGrey))
        }
    }

    /**
     * Sets the bold typefaces first, then decorates the labels. Each decoration rebuilds a label
     * from its current text and appends again, so it must run only once per label.
     */
    private fun initViews() {


        binding.driverNameLabel.typeface = ApplicationClass.boldTypeFace
        binding.driverPhoneLabel.typeface = ApplicationClass.boldTypeFace
        binding.driverNumberLabel.typeface = ApplicationClass.boldTypeFace
        binding.driverCodeLabel.typeface = ApplicationClass.boldTypeFace
        binding.driverCarLabel.typeface = ApplicationClass.boldTypeFace
        binding.cooperateTypeLabel.typeface = ApplicationClass.boldTypeFace

        addRedAsterisk(binding.driverNameLabel)
        addRedAsterisk(binding.driverPhoneLabel)
        addOptionalLabel(binding.driverCarLabel)
        addOptionalLabel(binding.driverNumberLabel)
        addOptionalLabel(binding.cooperateTypeLabel)
        addOptionalLabel(binding.driverCodeLabel)


        // Initialize cards
        fullTimeCard = findViewById(R.id.fullTimeCard)
        // These lookups search the content view set in onCreate, so initViews has to follow
        // setContentView.
        partTimeCard = findViewById(R.id.partTimeCard)
        morningTimeCard = findViewById(R.id.morningCard)
        eveningTimeCard = findViewById(R.id.eveningCard)
        variableTimeCard = findViewById(R.id.variableCard)

        // Set card titles and icons
        fullTimeCard.findViewById<TextView>(R.id.cardTitle).text = " تمام وقت "
        partTimeCard.findViewById<TextView>(R.id.cardTitle).text = " پاره وقت "
        morningTimeCard.findViewById<TextView>(R.id.cardTitle).text = " صبح "
        eveningTimeCard.findViewById<TextView>(R.id.cardTitle).text = " عصر "
        variableTimeCard.findViewById<TextView>(R.id.cardTitle).text = " متغیر "

        fullTimeCard.findViewById<ImageView>(R.id.cardIcon)
            .setImageResource(R.drawable.ic_bag_outline)
        partTimeCard.findViewById<ImageView>(R.id.cardIcon)
            .setImageResource(R.drawable.ic_light_watch_outline)
        morningTimeCard.findViewById<ImageView>(R.id.cardIcon)
            .setImageResource(R.drawable.ic_sun_line)
        eveningTimeCard.findViewById<ImageView>(R.id.cardIcon)
            .setImageResource(R.drawable.ic_sun_fog_linear)
        variableTimeCard.findViewById<ImageView>(R.id.cardIcon)
            .setImageResource(R.drawable.ic_time_duration)

        // Set up click listeners
        fullTimeCard.setOnClickListener { selectCard(fullTimeCard) }
        partTimeCard.setOnClickListener { selectCard(partTimeCard) }


        // Each sub-card passes a fixed key that selectTimeOption maps onto workTime.
        morningTimeCard.setOnClickListener { selectTimeOption("am") }
        eveningTimeCard.setOnClickListener { selectTimeOption("pm") }
        variableTimeCard.setOnClickListener { selectTimeOption("variable") }
    }

    /**
     * Appends " *" and colours only the last character. For "Name" the text becomes "Name *" and
     * the span covers indices 5 to 6. The label's text is turned into a plain string first, so any
     * spans it already had are dropped.
     */
    private fun addRedAsterisk(textView: TextView) {
        val fullText = "${textView.text} *"
        val spannableString = SpannableStringBuilder(fullText)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_light)),
            spannableString.length - 1,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    /**
     * Appends the optional marker and greys everything from the end of the original text onward,
     * including the leading space. Like addRedAsterisk, it converts the current text to a plain
     * string first.
     */
    private fun addOptionalLabel(textView: TextView) {
        val originalText = "${textView.text}"
        val optionalText = " (اختیاری)"
        val fullText = originalText + optionalText

        val spannableString = SpannableStringBuilder(fullText)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.md_grey_500)),
            originalText.length,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannableString
    }

}
