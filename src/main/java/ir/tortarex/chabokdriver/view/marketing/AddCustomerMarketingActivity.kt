/*
 * Collects a customer referral from a marketer and posts it to the referCustomer API: contact
 * fields, plus separate inside-city and outside-city order preferences. Each area has a header
 * that toggles its form, a RecyclerView of order volumes driven by VehicleAdapter, and an
 * autocomplete whose picks become removable chips. The ids of the chosen load types live in two
 * mutable lists shared by the item-click handlers, the chips and the confirm handler. On confirm,
 * the inputs are validated by checkAnyThingFine. The adapters' selections and the id lists are
 * then wrapped in OrderDetails and OrderPreferences and sent by sendAccount, which shows
 * customerMarketingDialog on success.
 */
package ir.tortarex.chabokdriver.view.marketing

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityAddCustomerMarketingBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.Receive.GetConfigReceiveClass
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.base.NetworkCallbackWithResponse
import ir.tortarex.chabokdriver.view.main.getConfigRetro
import ir.tortarex.chabokdriver.view.marketing.adapter.VehicleAdapter
import ir.tortarex.chabokdriver.view.marketing.adapter.VehicleClass
import ir.tortarex.chabokdriver.view.marketing.model.CustomerReferredModelsPost
import ir.tortarex.chabokdriver.view.marketing.model.OrderDetails
import ir.tortarex.chabokdriver.view.marketing.model.OrderPreferences
import ir.tortarex.chabokdriver.view.marketing.model.ReferredModelList

/**
 * Views are wired in onCreate in order: toolbar and labels, section toggles, autocompletes, paste
 * icon, volume lists, then the confirm button.
 */
class AddCustomerMarketingActivity : BaseActivity() {
    lateinit var binding: ActivityAddCustomerMarketingBinding

    private lateinit var autoCompleteTextView: MultiAutoCompleteTextView
    private lateinit var insideChipContainer: FlexboxLayout // موردی که انتخاب شده‌های داخل شهر را نشان می‌دهد
    /**
     * Ids of inside-city load types picked so far; the same list object is handed to addChip so
     * removing a chip edits what confirm sends.
     */
    private val insideLoadTypeSelected = mutableListOf<Int>()

    private lateinit var autoCompleteTextView2: MultiAutoCompleteTextView

    private lateinit var outSideChipContainer: FlexboxLayout // موردی که انتخاب شده‌های خارج شهر را نشان می‌دهد
    /**
     * Outside-city counterpart of insideLoadTypeSelected, fed by autoCompleteTextView2 and its
     * chips.
     */
    private val outSideLoadTypeSelected = mutableListOf<Int>()

    /**
     * Read from the app-wide config once, when the activity is constructed; titles feed both
     * dropdowns and are mapped back to ids by exact title match.
     */
    private val orderTypeList: ArrayList<VehicleClass> = ApplicationClass.configData.referOrderTypes // لیست موارد ارسالی به autoCompleteTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddCustomerMarketingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbarInti()
        initViews()
        // isVisible is read before the toggle, so every style below describes the new state: true
        // means the form is now hidden.
        binding.inSideCityMenu.setOnClickListener {
            val isVisible = binding.loadTypeForm.isVisible
            if (isVisible) {
                binding.loadTypeForm.visibility = View.GONE
            } else {
                binding.loadTypeForm.visibility = View.VISIBLE
            }

            // Update colors based on visibility
            val backgroundRes = if (isVisible) R.drawable.bg_unselected_card else R.drawable.bg_selected

            // Open section gets bg_selected, md_grey_700 icon and text, bold font and a chevron at
            // -90 degrees; closed section goes back to bg_unselected_card, darkGrey, the normal
            // font and 0 degrees.
            binding.inSideCityMenu.setBackgroundResource(backgroundRes)

            val iconColorRes =
                if (isVisible) R.color.darkGrey else R.color.md_grey_700
            binding.loadIcon.setColorFilter(ContextCompat.getColor(binding.root.context, iconColorRes))

            val textColorRes =  if (isVisible) R.color.darkGrey else R.color.md_grey_700
            binding.loadType.setTextColor(ContextCompat.getColor(binding.root.context, textColorRes))

            binding.loadType.typeface = if (isVisible) ApplicationClass.globTypeFace else ApplicationClass.boldTypeFace

            binding.chevronIcon.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    if (isVisible) R.color.colorPrimaryDark else R.color.md_grey_700
                )
            )

            // Smooth chevron rotation
            val rotation = if (isVisible) 0f else -90f
            // Rotation is absolute, not additive, so repeated taps alternate between 0 and -90
            // degrees instead of spinning further.
            binding.chevronIcon.animate()
                .rotation(rotation)
                .setDuration(200)
                .start()
        }

        // Same toggle as the inside-city header, applied to loadTypeForm2 and its icon, label and
        // chevron.
        binding.outSideCityMenu.setOnClickListener {
            val isVisible = binding.loadTypeForm2.isVisible
            if (isVisible) {
                binding.loadTypeForm2.visibility = View.GONE
            } else {
                binding.loadTypeForm2.visibility = View.VISIBLE
            }

            // Update colors based on visibility
            val backgroundRes = if (isVisible) R.drawable.bg_unselected_card else R.drawable.bg_selected

            binding.outSideCityMenu.setBackgroundResource(backgroundRes)

            val iconColorRes =
                if (isVisible) R.color.darkGrey else R.color.md_grey_700
            binding.loadIcon2.setColorFilter(ContextCompat.getColor(binding.root.context, iconColorRes))

            val textColorRes = if (isVisible) R.color.darkGrey else R.color.md_grey_700
            binding.loadType2.setTextColor(ContextCompat.getColor(binding.root.context, textColorRes))

            binding.loadType2.typeface = if (isVisible) ApplicationClass.globTypeFace else ApplicationClass.boldTypeFace



            binding.chevronIcon2.setColorFilter(
                ContextCompat.getColor(
                    binding.root.context,
                    if (isVisible) R.color.colorPrimaryDark else R.color.md_grey_700
                )
            )

            // Smooth chevron rotation
            val rotation = if (isVisible) 0f else -90f
            binding.chevronIcon2.animate()
                .rotation(rotation)
                .setDuration(200)
                .start()
        }

        autoCompleteTextView = findViewById(R.id.insideEditText)
        insideChipContainer = findViewById(R.id.chipContainer)

        autoCompleteTextView2 = findViewById(R.id.outSideEditText)
        outSideChipContainer = findViewById(R.id.chipContainer2)

        // تنظیم آداپتر برای AutoCompleteTextView
        val adapter =
            ArrayAdapter(
                binding.root.context,
                android.R.layout.simple_dropdown_item_1line,
                orderTypeList.map { it.title }
            )

        // One adapter backs both fields; each field filters it on its own as the user types.
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView2.setAdapter(adapter)

        // تنظیم Tokenizer برای تکمیل خودکار با جداکننده ","
        autoCompleteTextView.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())
        // With CommaTokenizer the dropdown completes only the token after the last comma, but the
        // click handlers clear the field after each pick, so one token is typed at a time.
        autoCompleteTextView2.setTokenizer(MultiAutoCompleteTextView.CommaTokenizer())

        autoCompleteTextView.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position) as String
            // The first config entry whose title equals the clicked text wins; if none matches,
            // nothing is added.
            val orderType = orderTypeList.find { it.title == selectedItem }
            // The contains check keeps the list free of duplicates, so picking the same type twice
            // adds neither a second id nor a second chip.
            if (orderType != null && !insideLoadTypeSelected.contains(orderType.id)) {
                insideLoadTypeSelected.add(orderType.id)
                addChip(selectedItem, insideChipContainer, insideLoadTypeSelected)
            }
            // Clearing the field after every pick, whether or not it was added, readies it for the
            // next search.
            autoCompleteTextView.setText("")
        }

        autoCompleteTextView2.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position) as String
            val orderType = orderTypeList.find { it.title == selectedItem }
            if (orderType != null && !outSideLoadTypeSelected.contains(orderType.id)) {
                outSideLoadTypeSelected.add(orderType.id)
                addChip(selectedItem, outSideChipContainer, outSideLoadTypeSelected)
            }
            autoCompleteTextView2.setText("")
        }

        // A tap on the leading icon of the site-link field pastes the clipboard instead of placing
        // the cursor.
        binding.etSiteLinkMarketing.setOnTouchListener { v, event ->
            val DRAWABLE_START = 0

            if (event.action == MotionEvent.ACTION_UP) {
                // Index 0 of compoundDrawablesRelative is the start drawable; when it is null the
                // tap falls through to normal editing.
                val drawableEnd = binding.etSiteLinkMarketing.compoundDrawablesRelative[DRAWABLE_START]
                drawableEnd?.let {
                    val drawableSize = drawableEnd.bounds.width()
                    // Example: a 48px-wide icon with 16px start padding gives a hit zone of x <=
                    // 64 measured from the view's left edge.
                    val touchArea = drawableSize + binding.etSiteLinkMarketing.paddingStart

                    // بررسی اینکه آیا کاربر روی آیکون سمت چپ کلیک کرده است
                    if (event.x <= touchArea) { // بررسی موقعیت نسبت به چپ
                        pasteFromClipboard(binding.etSiteLinkMarketing)
                        v.performClick()
                        // Returning true consumes the touch so the EditText does not also handle
                        // it; the false below lets every other touch behave normally.
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }



        // These horizontal managers are replaced by the Flexbox managers set further down in this
        // method.
        binding.RvInsideLoadSelectRefer.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        binding.RvOutsideLoadSelectRefer.layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )


        // Only the inside-city list is checked. If it is non-empty, both adapters are built at
        // once from cached config using the four-argument constructor, which also receives the
        // container and count label views.
        if (ApplicationClass.configData.referOrderVolumes.isNotEmpty()) {
            binding.RvInsideLoadSelectRefer.adapter = VehicleAdapter(
                ApplicationClass.configData.referOrderVolumes ,
                findViewById<View>(R.id.loadTypeForm),
                findViewById<LinearLayout>(R.id.loadTypeContainer),
                findViewById<TextView>(R.id.itemCountLabel)
            )

            binding.RvOutsideLoadSelectRefer.adapter = VehicleAdapter(
                ApplicationClass.configData.referOrderVolumesOut,
                findViewById<View>(R.id.loadTypeForm2),
                findViewById<LinearLayout>(R.id.loadTypeContainer2),
                findViewById<TextView>(R.id.CountLabel2)
            )
        }
        else{  getConfigRetro(this@AddCustomerMarketingActivity, object :
            NetworkCallbackWithResponse<GetConfigReceiveClass> {
            override fun onRequestFinish(response: GetConfigReceiveClass) {



                // Until this callback runs, the RecyclerViews have no adapter, and confirm falls
                // back to empty size lists.
                binding.RvInsideLoadSelectRefer.adapter = VehicleAdapter(
                    response.referOrderVolumes,
                    findViewById<View>(R.id.loadTypeForm)
                )

                binding.RvOutsideLoadSelectRefer.adapter = VehicleAdapter(
                    response.referOrderVolumesOut,
                    findViewById<View>(R.id.loadTypeForm2)
                )

            }
        })}



        // Wrapping rows spread with SPACE_BETWEEN, so the volume items flow onto several lines
        // instead of one scrolling row.
        val layoutManager = FlexboxLayoutManager(binding.root.context)
        layoutManager.flexWrap = FlexWrap.WRAP // for wrapping items
        layoutManager.flexDirection = FlexDirection.ROW // direction of flex items
        layoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        layoutManager.alignItems = AlignItems.STRETCH

        binding.RvInsideLoadSelectRefer.layoutManager = layoutManager

        val layoutManager2 = FlexboxLayoutManager(binding.root.context)
        layoutManager2.flexWrap = FlexWrap.WRAP // for wrapping items
        layoutManager2.flexDirection = FlexDirection.ROW // direction of flex items
        layoutManager2.justifyContent = JustifyContent.SPACE_BETWEEN
        layoutManager2.alignItems = AlignItems.STRETCH

        binding.RvOutsideLoadSelectRefer.layoutManager = layoutManager2
        // Validation covers only the customer name and mobile number; the other text fields are
        // sent as typed, possibly as empty strings.
        binding.lnrConfirm.setOnClickListener {
            if (checkAnyThingFine()) {
                val nameMarketing= binding.etNameMarketing.text.toString()
                val customerNameMarketing = binding.etCustomerNameMarketing.text.toString()
                val numberMarketing = binding.etNumberMarketing.text.toString()
                val companyNumberMarketing = binding.etCompanyNumberMarketing.text.toString()
                val siteLink = binding.etSiteLinkMarketing.text.toString()

                val insideorderDetails = OrderDetails(
                    (binding.RvInsideLoadSelectRefer.adapter as? VehicleAdapter)?.getSelectedItemsBySize() ?: listOf(),
                    insideLoadTypeSelected
                )

                val outSideorderDetails = OrderDetails(
                    (binding.RvOutsideLoadSelectRefer.adapter as? VehicleAdapter)?.getSelectedItemsBySize() ?: listOf(),
                    outSideLoadTypeSelected
                )

                val orderPreferences = OrderPreferences(insideorderDetails, outSideorderDetails);
                // Argument order is customer name, mobile, company number, site link, then the
                // marketer's name field, then preferences.
                val customerReferredModelsPost = CustomerReferredModelsPost(customerNameMarketing,numberMarketing,companyNumberMarketing,siteLink , nameMarketing, orderPreferences)

                sendAccount(customerReferredModelsPost)
            }

        }
    }

    /**
     * Sets the title and bold font; the back icon routes through onBackPressed like the system
     * back key.
     */
    private fun toolbarInti() {

        binding.toolbar.tvTitle.text = " معرفی مشتری "

        binding.toolbar.tvTitle.typeface = ApplicationClass.boldTypeFace

        binding.toolbar.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Checks run in order and stop at the first failure, which both marks the field error and
     * shows a toast.
     */
    private fun checkAnyThingFine(): Boolean {


        // trim { it <= ' ' } strips leading and trailing spaces and control characters, so input
        // of only spaces counts as empty.
        if (binding.etCustomerNameMarketing.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.etCustomerNameMarketing.error = "نام  مشتری نمی تواند خالی باشد"
            this.showToast("نام  مشتری نمی تواند خالی باشد")
            return false
        }


        // A trimmed name must have at least four characters: "Ali" (3) is rejected, "Alia" (4)
        // passes.
        if (binding.etCustomerNameMarketing.text.toString().trim { it <= ' ' }.length <= 3) {
            binding.etCustomerNameMarketing.error = "نام  مشتری نمی تواند کمتر از 3 حرف باشد"
            this.showToast("نام مشتری غیر قابل قبول می باشد")
            return false
        }

        if (binding.etNumberMarketing.text.toString().trim { it <= ' ' }.isEmpty()) {
            binding.etNumberMarketing.error = "شماره موبایل نمیتواند خالی باشد"
            this.showToast("لطفا شماره موبایل را وارد کنید")
            return false
        }

        if (!isValidNumber(binding.etNumberMarketing.text.toString().trim { it <= ' ' })) {
            binding.etNumberMarketing.error = "شماره موبایل وارد شده صحیح نمی باشد"
            this.showToast("شماره موبایل وارد شده صحیح نمی باشد")
            return false
        }

        return true

    }

    /**
     * Only the trimmed length and first character decide the result: 11 characters starting with 0
     * (e.g. 09123456789) or 10 starting with 9 (e.g. 9123456789) pass; "0912345678" (10, starts
     * with 0) fails.
     */
    private fun isValidNumber(number: String): Boolean {
        return if (number.trim { it <= ' ' }.length == 11 && number.trim { it <= ' ' } [0] == ('0') ) {
            true
        } else number.trim { it <= ' ' }.length == 10 && number.trim { it <= ' ' }[0] == ('9');
    }


    /**
     * Shows the loading box, then enqueues the call asynchronously; the fields are touched only
     * from the success callback.
     */
    private fun sendAccount(f: CustomerReferredModelsPost) {
        MessageBox.ShowLoading(this)
        ApplicationClass.get(this).apiService.referCustomer(f).enqueue(object : RetrofitCallback<ReferredModelList?>(this@AddCustomerMarketingActivity) {
            override fun onResponseOk(response: ReferredModelList?) {
                // Only the marketer-name and mobile fields are cleared after success; the customer
                // name, company number, site link and chosen load types keep their values.
                binding.etNameMarketing.setText("")
                binding.etNumberMarketing.setText("")
                customerMarketingDialog(this@AddCustomerMarketingActivity,f.name)
            }
        })

    }
    /**
     * Builds a title-less dialog with a transparent window background, so only the shape drawn by
     * dialog_customer_refer shows; touching outside cancels it.
     */
    fun customerMarketingDialog(act: Activity , name:String ) {
        val dialog = Dialog(act, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        if (dialog.window != null)
            dialog.window.setBackgroundDrawableResource(R.color.transparent)
        dialog.setContentView(R.layout.dialog_customer_refer)

        val tv_code = dialog.findViewById<TextView>(R.id.tv_code)
        val tv_return = dialog.findViewById<ImageView>(R.id.tvReturn)
        val btn_ok = dialog.findViewById<Button>(R.id.btn_ok)

        // The dialog shows the name string handed in by sendAccount.
        tv_code.text = name
        tv_code.typeface = ApplicationClass.boldTypeFace


        // show is wrapped in doOnTry because the response can arrive after the activity has
        // started finishing.
        doOnTry({
            dialog.show()
        })

        btn_ok.setOnClickListener {
            dialog.dismiss()
        }

        // The return icon closes the dialog and then leaves the screen; btn_ok only closes it and
        // keeps the form open.
        tv_return.setOnClickListener{
            dialog.dismiss()
            doOnTry({
                onBackPressed()
            })
        }


    }

    /**
     * Each call appends another suffix to the label text, so this must run once per created view;
     * onCreate calls it right after inflation.
     */
    private fun initViews() {
        // Apply bold typeface to all label TextViews
        binding.nameLabel.typeface = ApplicationClass.boldTypeFace
        binding.siteLinkLabel.typeface = ApplicationClass.boldTypeFace
        binding.customerNameLabel.typeface = ApplicationClass.boldTypeFace
        binding.phoneLabel.typeface = ApplicationClass.boldTypeFace
        binding.companyNumberLabel.typeface = ApplicationClass.boldTypeFace
        binding.loadTypeLabel.typeface = ApplicationClass.boldTypeFace

        // Apply red asterisk to required fields
        addRedAsterisk(binding.customerNameLabel)
        // Customer name and phone are the two fields checkAnyThingFine requires, hence the
        // asterisk only on them.
        addRedAsterisk(binding.phoneLabel)

        addOptionalLabel(binding.siteLinkLabel)
        addOptionalLabel(binding.nameLabel)
        addOptionalLabel(binding.loadTypeLabel)
        addOptionalLabel(binding.companyNumberLabel)

    }

    /**
     * Replaces the whole field with the first clip item rather than inserting at the cursor; an
     * empty clipboard or a non-text first item leaves the field as it was.
     */
    private fun pasteFromClipboard(editText: EditText) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount > 0) {
            val pasteData = clip.getItemAt(0).text?.toString() ?: return
            editText.setText(pasteData)
        }
    }


    private fun addRedAsterisk(textView: TextView) {
        val originalText = textView.text.toString()
        // A space and an asterisk are appended, and the span colors only the last character, the
        // asterisk.
        val spannable = SpannableStringBuilder("$originalText *")
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_light)),
            spannable.length - 1,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }

    private fun addOptionalLabel(textView: TextView) {
        val originalText = textView.text.toString()
        // The span starts at originalText.length, so the leading space and the whole optional
        // suffix are greyed, while the label keeps its color.
        val spannable = SpannableStringBuilder("$originalText (اختیاری)")
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.md_grey_500)),
            originalText.length,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannable
    }


    // متد برای اضافه کردن Chip به Container
    private fun addChip(text: String, container: FlexboxLayout, list: MutableList<Int>) {
        val inflater = LayoutInflater.from(this)
        // Passing container with attachToRoot false applies the Flexbox layout params from
        // chip_item without attaching twice before addView.
        val chip = inflater.inflate(R.layout.chip_item, container, false)
        val chipText = chip.findViewById<TextView>(R.id.chip_text)
        chipText.text = text

        chipText.typeface = ApplicationClass.boldTypeFace

        // The id is looked up once here and captured by the remove listener; removing the chip
        // deletes that id value from the shared list, not an index.
        val orderType = orderTypeList.find { it.title == text }
        val chipRemove = chip.findViewById<ImageView>(R.id.chip_remove)
        chipRemove.setOnClickListener {
            container.removeView(chip)
            if (orderType != null) {
                list.remove(orderType.id)
            }

        }
        container.addView(chip)
    }

}
