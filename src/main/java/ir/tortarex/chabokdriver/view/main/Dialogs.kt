/*
 * Top-level functions that build and show the app's modal dialogs. Each one creates a Dialog with
 * MyDialogTheme, inflates its view binding, makes it cancelable by back or outside touch, clears
 * the window background, applies boldTypeFace and wires its buttons. Only the return and overload
 * flow reaches the network. returnDialog opens overloadWarningDialog, and the warning's confirm
 * button sends sendReturn or sendOverload. IS_V3 chooses the request body and the callback class.
 * The callback later closes the dialog that was open before the warning. The other dialogs show
 * lists, messages or links to system settings, and they keep no state of their own.
 */
package ir.tortarex.chabokdriver.view.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.ApplicationClass.Companion.boldTypeFace
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogCallBinding
import ir.tortarex.chabokdriver.databinding.DialogGooglePlayBinding
import ir.tortarex.chabokdriver.databinding.DialogMultiOrderBinding
import ir.tortarex.chabokdriver.databinding.DialogNotificationServiceWarningBinding
import ir.tortarex.chabokdriver.databinding.DialogOrderMissedBinding
import ir.tortarex.chabokdriver.databinding.DialogPauseBinding
import ir.tortarex.chabokdriver.databinding.DialogPointsDescriptionsBinding
import ir.tortarex.chabokdriver.databinding.DialogPowerSavingBinding
import ir.tortarex.chabokdriver.databinding.DialogReturnBinding
import ir.tortarex.chabokdriver.databinding.DialogReturntoBinding
import ir.tortarex.chabokdriver.databinding.DialogRouteBinding
import ir.tortarex.chabokdriver.databinding.DialogSilentsBinding
import ir.tortarex.chabokdriver.databinding.DialogWarningOverloadBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.callToMobile
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.getAdp
import ir.tortarex.chabokdriver.helpers.Kotlin.getPointLabel
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.Kotlin.isAbove
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.NotifyHelper
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderPointsClass
import ir.tortarex.chabokdriver.models.Rest.Send.PostOverload
import ir.tortarex.chabokdriver.models.Rest.Send.PostReturn
import ir.tortarex.chabokdriver.models.Rest.Send.SendOverloadClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendReturnPointClass
import ir.tortarex.chabokdriver.view.base.IS_V3
import ir.tortarex.chabokdriver.view.main.adapters.CallNumbersAdapter
import ir.tortarex.chabokdriver.view.main.adapters.ChangeReturnPointsAdapter
import ir.tortarex.chabokdriver.view.main.adapters.OrdersAdapter
import ir.tortarex.chabokdriver.view.main.adapters.PointsDescriptionsAdapter
import ir.tortarex.chabokdriver.view.main.adapters.PointsPauseAdapter
import ir.tortarex.chabokdriver.view.main.adapters.RouteAdapter

/**
 * Lists one description per order point. A null order or null point details gives an empty list,
 * and null entries become empty strings, so ["A", null] is shown as "A" and "".
 */
fun orderPointDescriptionsDialog(act: Activity, order: OrderClass?) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogPointsDescriptionsBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    binding.rvPointDescriptions.init()

    binding.tvTitleMultiOrder.typeface = boldTypeFace
    binding.pointsBtnBack.typeface = boldTypeFace
    binding.rvPointDescriptions.adapter = PointsDescriptionsAdapter(order?.getPointDetails()?.map { it ?: "" } ?: listOf())

    binding.pointsBtnBack.setOnClickListener { dialog.dismiss() }

    // Unlike the other dialogs here, show is called through doOnTry.
    doOnTry({
        dialog.show()
    })
}

/**
 * Lets the driver choose a return point for the order, then asks for confirmation in a second
 * dialog before anything is sent.
 */
fun returnDialog(context: Activity, order: OrderClass) {
    val dialog = Dialog(context, R.style.MyDialogTheme)
    val binding= DialogReturnBinding.inflate(context.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    binding.recyclerViewReturn.init()

    // A return position of -1 becomes 0, so the first row is preselected. Any other position, for
    // example 2, is used as it is.
    var index = if (order.getReturnPosition() == -1) 0 else order.getReturnPosition()

    binding.tvTitleReturn.typeface= boldTypeFace
    binding.tvDetailsReturn.typeface= boldTypeFace
    binding.btnBackReturn.typeface = boldTypeFace
    binding.btnConfirmReturn.typeface = boldTypeFace
    // The last point is left out of the choices. With four points, the rows are indices 0 to 2. An
    // order with no points gives an end index of -1, which subList rejects.
    binding.recyclerViewReturn.adapter = ChangeReturnPointsAdapter(order.points.subList(0, order.points.size - 1), index)

    binding.btnConfirmReturn.setOnClickListener {
        // Passes the adapter's selected value with isOverload false, so it is sent as a return
        // point. This dialog becomes currentDialog and stays open until the return callback
        // dismisses it.
        overloadWarningDialog(context,
            order.id,
            (binding.recyclerViewReturn.getAdp() as ChangeReturnPointsAdapter).selected,
            dialog,
            false)

    }

    binding.btnBackReturn.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Asks for confirmation before one of two requests. When isOverload is true, amountOrPointId is an
 * overload amount sent through sendOverload. When it is false, it is a point id sent through
 * sendReturn. currentDialog is never dismissed here; it goes to the callback, which closes it only
 * after a successful reply.
 */
fun overloadWarningDialog(act: Activity, id: Int, amountOrPointId: Int, currentDialog: Dialog, isOverload: Boolean) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding = DialogWarningOverloadBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.btnConfirmOverload.typeface = boldTypeFace
    binding.btnCancelOverload.typeface = boldTypeFace
    binding.tvTitleOverload.typeface = boldTypeFace
    binding.tvWarningOverload.typeface = boldTypeFace

    if (isOverload) {
        binding.tvWarningOverload.text = act.resources.getString(R.string.warning_overload)
    } else {
        binding.tvWarningOverload.text = act.resources.getString(R.string.warning_return)
    }
    // An anonymous listener object lets both request helpers share act and currentDialog without
    // taking them as parameters.
    binding.btnConfirmOverload.setOnClickListener(object : View.OnClickListener {
        override fun onClick(view: View) {
            if (isOverload) {
                sendOverload(id, amountOrPointId)
            } else{
                changeReturnRetro(id,amountOrPointId)
            }

            // The warning closes as soon as the request is queued. The earlier dialog stays
            // visible until the callback's onResponseOk runs.
            dialog.dismiss()
        }

        // Shows a loading box, then posts the amount. In V3 it is wrapped in PostOverload.Invoice
        // and answered by SendOverloadV3Callback; otherwise it uses SendOverloadClass.Invoice and
        // SendOverloadCallback.
        private fun sendOverload(id: Int, overload: Int) {
            MessageBox.ShowLoading(act)
            if (IS_V3) {
                val overload1 = PostOverload().apply {
                    invoice = PostOverload.Invoice(overload)
                }
                ApplicationClass.get(act).apiService.sendOverload(id, overload1).enqueue(SendOverloadV3Callback(act, currentDialog))
            } else {
                val soc = SendOverloadClass().apply {
                    invoice = SendOverloadClass.Invoice(overload)
                }
                ApplicationClass.get(act).apiService.sendOverload(id, soc).enqueue(SendOverloadCallback(act, currentDialog))
            }
        }

        // Same pattern as sendOverload for the return point. It chooses between PostReturn with
        // ChangeReturnV3Callback and SendReturnPointClass with ChangeReturnCallback.
        fun changeReturnRetro(orderId: Int, pointId: Int) {
            MessageBox.ShowLoading(act)
            if (IS_V3) {
                ApplicationClass.get(act).apiService.sendReturn(orderId, PostReturn(pointId)).enqueue(ChangeReturnV3Callback(act, currentDialog))
            } else {
                ApplicationClass.get(act).apiService.sendReturn(orderId, SendReturnPointClass(pointId)).enqueue(ChangeReturnCallback(act, currentDialog))
            }
        }

    })

    binding.btnCancelOverload.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * Lists the route points. The dialog is also given to RouteAdapter, so its rows can reach the
 * dialog.
 */
fun routeDialog(
    act: Activity,
    pointList: List<OrderPointsClass>
) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogRouteBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.btnBack.typeface= boldTypeFace
    binding.tvTitleRoute.typeface= boldTypeFace
    binding.tvDetailsRoute.typeface= boldTypeFace
    binding.rvRoutes.init()
    binding.rvRoutes.adapter = RouteAdapter(pointList, dialog)

    binding.btnBack.setOnClickListener { dialog.dismiss() }

    dialog.show()
}

/**
 * Uses the missed-order layout with a message, built around orderId, saying another driver has
 * confirmed the order.
 */
fun orderAcceptedDialog(act: Activity, orderId: Int) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogOrderMissedBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.tvMessage.text = "متاسفانه سفارش با کد $orderId توسط راننده دیگری تایید شد"

    binding.btnConfirm.setOnClickListener { dialog.dismiss() }

    dialog.show()
}

/**
 * Same layout as orderAcceptedDialog, with a message saying the customer cancelled the order.
 */
fun orderCanceledDialog(act: Activity, orderId: Int) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogOrderMissedBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.tvMessage.text = "متاسفانه سفارش با کد $orderId توسط مشترک لغو شد"

    binding.btnConfirm.setOnClickListener { dialog.dismiss() }

    dialog.show()
}

/**
 * When msg is left at its null default, the message view shows no text.
 */
fun orderChangeStatusFailDialog(act: Activity, msg: String? = null) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogOrderMissedBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.tvMessage.text = msg

    binding.btnConfirm.setOnClickListener { dialog.dismiss() }

    dialog.show()
}

/**
 * Points the driver to the system sound settings; the settings button opens them and then closes
 * this dialog.
 */
fun silentDialog(act: Activity) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogSilentsBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    binding.tvTitleSilent.typeface = boldTypeFace
    binding.tvMessageSilent.typeface = boldTypeFace
    binding.silentBtnBack.typeface = boldTypeFace
    binding.silentBtnSettings.typeface = boldTypeFace

    binding.silentBtnSettings.setOnClickListener {
        act.startActivity(Intent(Settings.ACTION_SOUND_SETTINGS))
        dialog.dismiss()
    }
    binding.silentBtnBack.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

fun powerSavingDialog(act: Activity) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogPowerSavingBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.tvTitlePower.typeface = boldTypeFace
    binding.tvMessagePower.typeface = boldTypeFace
    binding.btnSettingsPower.typeface = boldTypeFace
    binding.btnBackPower.typeface = boldTypeFace

    binding.btnSettingsPower.setOnClickListener {
        // Opens battery saver settings only when isAbove(LOLLIPOP_MR1) holds. The second lambda
        // shows a toast saying the phone does not support this setting.
        if (isAbove(Build.VERSION_CODES.LOLLIPOP_MR1))
            doOnTry(
                    { act.startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)) },
                    { act.showToast("گوشی شما از این تنظیمات پشتیبانی نمی کند") })
        // The dialog closes whether or not the settings screen was opened.
        dialog.dismiss()
    }
    binding.btnBackPower.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

fun googlePlayServicesDialog(act: Activity) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogGooglePlayBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.tvTitleGoogle.typeface = boldTypeFace
    binding.tvMessageGoogle.typeface = boldTypeFace
    binding.btnSettingsGoogle.typeface = boldTypeFace
    binding.btnBackGoogle.typeface = boldTypeFace

    binding.btnSettingsGoogle.setOnClickListener {
        // This button finishes the whole activity and does not dismiss the dialog on its own.
        act.finish()
    }
    binding.btnBackGoogle.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

fun ordersListDialog(act: Activity, orderClassList: List<OrderClass>) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogMultiOrderBinding.inflate(act.layoutInflater,null,false)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.titleMultiOrder.typeface= boldTypeFace
    binding.btnBack.typeface= boldTypeFace

    binding.rvOrdersList.init()
    // A tap on any order only closes the dialog; the tapped item is not used.
    binding.rvOrdersList.adapter = OrdersAdapter(orderClassList, object : OnItemClickListener<OrderClass> {
        override fun onItemClick(item: OrderClass) {
            dialog.dismiss()
        }
    })

    binding.btnBack.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

fun stopTimeDialog(act: Activity, orderPoints: List<OrderPointsClass>) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogPauseBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.tvTitlePause.typeface= boldTypeFace
    binding.tvDetailsPause.typeface= boldTypeFace
    binding.btnBackPause.typeface = boldTypeFace

    binding.rvOrderPoints.init()
    binding.rvOrderPoints.adapter = PointsPauseAdapter(orderPoints, dialog)

    binding.btnBackPause.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

/**
 * A null list shows a "no number found" toast and returns without a dialog. An empty list still
 * opens the dialog, with no rows.
 */
fun callNumbersDialog(act: Activity, phones: java.util.ArrayList<String>?) {
    if (phones == null) {
        act.showToast("شماره ای یافت نشد")
        return
    }
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogCallBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.tvDumbTitleCall.typeface = boldTypeFace
    binding.tvDumbDetailsCall.typeface = boldTypeFace
    binding.btnBackCall.typeface = boldTypeFace

    binding.rvCallNumbers.init()
    binding.rvCallNumbers.adapter = CallNumbersAdapter(phones, object : OnItemClickListener<String> {
        override fun onItemClick(item: String) {
            // Prepend the leading zero when the number lacks it
            val number = if (item.length > 0 && !item.startsWith("0")) "0$item" else item
            // For example, 9123456789 becomes 09123456789. An empty string or a number already
            // starting with 0 is passed through unchanged.
            act.callToMobile(number)
            dialog.dismiss()
        }
    })
    binding.btnBackCall.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

fun returnToDialog(act: Activity, order: OrderClass) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogReturntoBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)


    // Unlike returnDialog, a position of -1 is passed to getPointLabel without being changed.
    val returnPosition = order.getReturnPosition()

    binding.tvTitleAccountCode.typeface = boldTypeFace
    binding.tvReturnPointName.typeface = boldTypeFace
    binding.btnConfirmReturnTo.typeface = boldTypeFace
    binding.tvReturnPointName.text = getPointLabel(returnPosition, order.points)
    // If returnTo or its address is null, Kotlin's nullable toString shows the literal text
    // "null".
    binding.tvReturnPointAddress.text = order.returnTo?.address?.address.toString()

    binding.btnConfirmReturnTo.setOnClickListener { dialog.dismiss() }
    dialog.show()
}

fun loseInternetGetOrderDialog(act: Activity,  orderId: Int, doOnRetry: () -> Unit) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogOrderMissedBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    // Reuses the missed-order layout: the confirm button is relabelled as a retry and the hidden
    // cancel button is shown.
    binding.btnConfirm.text = "تلاش دوباره"
    binding.btnCancel.visibility = View.VISIBLE

    binding.tvMessage.text = "متاسفانه سفارش با کد $orderId برای شما ارسال شده است ولی به دلیل کندی اینترنت امکان نمایش آن وجود ندارد. لطفا مجددا تلاش نمایید "

    binding.btnCancel.setOnClickListener { dialog.dismiss() }

    // The dialog closes before doOnRetry runs, so a retry that fails again can open a fresh copy
    // of this dialog.
    binding.btnConfirm.setOnClickListener {
        dialog.dismiss()
        doOnRetry()
    }

    dialog.show()
}

/**
 * Has no back button. Because the dialog is cancelable, the back key or an outside touch closes it
 * without opening the notification settings.
 */
fun notificationServiceWarningDialog(act: Activity) {
    val dialog = Dialog(act, R.style.MyDialogTheme)
    val binding= DialogNotificationServiceWarningBinding.inflate(act.layoutInflater)
    dialog.setContentView(binding.root)
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    dialog.window?.setBackgroundDrawableResource(R.color.transparent)

    binding.tvTitleService.typeface = boldTypeFace
    binding.btnSettingsService.typeface = boldTypeFace

    binding.btnSettingsService.setOnClickListener {
        NotifyHelper(act).openNotificationSettings()
        dialog.dismiss()
    }
    dialog.show()
}
