/*
 * Shows a dialog where the driver reports an overload for one order, either by picking a preset
 * amount from a list or by photographing the load, uploading the photo and then typing an amount.
 * overloadDialog builds the dialog and wires its buttons. The camera buttons drive a shared
 * CameraHelper, and a successful uploadImage call reveals the amount entry section. The list and
 * the typed pickup amount both end in openWarningDialog, which checks the value before handing it
 * to overloadWarningDialog. The binding is lateinit, so overloadDialog must run before anything
 * else touches it.
 */
package ir.tortarex.chabokdriver.helpers.overload

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.view.isVisible
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogOverloadBinding
import ir.tortarex.chabokdriver.helpers.CallbackWithRetry
import ir.tortarex.chabokdriver.helpers.Kotlin.OnItemClickListener
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RdialogHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.changeVisibility
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.getRequestPartBody
import ir.tortarex.chabokdriver.helpers.Kotlin.init
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.helpers.camera.CameraHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import ir.tortarex.chabokdriver.models.Rest.Receive.OverloadClass
import ir.tortarex.chabokdriver.view.main.adapters.OverloadAdapter
import ir.tortarex.chabokdriver.view.main.overloadWarningDialog
import java.io.File
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

/**
 * Each instance is tied to one orderId, which is used by every photo upload and every warning
 * dialog it opens.
 */
class OverloadHelper(val activity: Activity, val orderId: Int) {
    private lateinit var binding: DialogOverloadBinding
    /**
     * Stays null until the upload button is pressed, so the camera calls in the other buttons are
     * skipped before that.
     */
    private var cameraHelper: CameraHelper? = null
    /**
     * Read once at construction. It picks the detail text and decides whether the pickup or the
     * motor section appears after an upload.
     */
    private val isPickup = PrefHelper(activity).isPickup()

    /**
     * Each tapped option passes its amount as text into openWarningDialog, which parses it back to
     * an Int. Preset options therefore go through the same minimum check as typed amounts.
     */
    private fun configOverloadList(dialog: Dialog, overloadClass: OverloadClass) {
        binding.rvOverload.init()
        binding.rvOverload.adapter = OverloadAdapter(overloadClass.options, object : OnItemClickListener<OverloadClass.Options> {
            override fun onItemClick(item: OverloadClass.Options) {
                openWarningDialog(dialog, item.amount.toString())
            }
        })
    }

    fun overloadDialog(overloadClass: OverloadClass) {
        val dialog: Dialog = Dialog(activity, R.style.MyDialogTheme)
        binding = DialogOverloadBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        binding.tvDetailsOverload.text = overloadClass.getText(isPickup)
        binding.tvTitleOverload.typeface = ApplicationClass.boldTypeFace
        binding.lnrBack.typeface = ApplicationClass.boldTypeFace
        binding.addSubmit.typeface = ApplicationClass.boldTypeFace

        dialog.show()

        configOverloadList(dialog, overloadClass)

        binding.crdUploadBtn.setOnClickListener {
            val cameraView = binding.cameraView
            val helper = CameraHelper(activity, cameraView)
            cameraHelper = helper
            // The camera layout replaces the details and upload views only when execute() returns
            // true. Otherwise the dialog stays as it was, although the helper is still kept in
            // cameraHelper.
            if (helper.execute()) {
                binding.tvDetailsOverload.visibleByBoolean(false)
                binding.lnrUpload.visibleByBoolean(false)
                binding.crdUploadBtn.visibleByBoolean(false)
                binding.lnrCamera.changeVisibility(View.VISIBLE)
            }
        }

        binding.lnrCloseCamera.setOnClickListener {
            // Once a photo has been uploaded, closing the camera goes through the back button,
            // which asks for confirmation before dismissing.
            if (binding.lnrDoneCamera.isVisible) {
                binding.lnrBack.performClick()
                return@setOnClickListener
            }
            // Otherwise the camera is released and the dialog returns to its first layout, with
            // both amount sections hidden.
            cameraHelper?.destroy()

            binding.tvDetailsOverload.changeVisibility(View.VISIBLE)
            binding.lnrUpload.changeVisibility(View.VISIBLE)
            binding.crdUploadBtn.changeVisibility(View.VISIBLE)

            binding.lnrCamera.visibleByBoolean(false)
            binding.lnrPickupOverload.visibleByBoolean(false)
            binding.lnrMotorOverload.visibleByBoolean(false)
        }
        binding.lnrTakeCamera.setOnClickListener {
            // The retake and upload buttons appear right after takePicture is called, without
            // waiting for any result from it.
            cameraHelper?.takePicture()
            binding.lnrUploadCameraContainer.changeVisibility(View.VISIBLE)
            binding.lnrTakeCamera.visibleByBoolean(false)
        }
        binding.lnrRetryCamera.setOnClickListener {
            cameraHelper?.configCamera()
            binding.lnrUploadCameraContainer.visibleByBoolean(false)
            binding.lnrTakeCamera.changeVisibility(View.VISIBLE)
        }
        binding.lnrUploadCamera.setOnClickListener {
            // If there is no helper or no photo path yet, the tap is ignored.
            val photoPath = cameraHelper?.photoPath?.toString() ?: return@setOnClickListener
            uploadImage(photoPath) {
                binding.lnrDoneCamera.changeVisibility(View.VISIBLE)
                binding.lnrMotorOverload.visibleByBoolean(!isPickup)
                binding.lnrPickupOverload.visibleByBoolean(isPickup)
                binding.lnrTakeCamera.visibleByBoolean(false)
                binding.lnrUploadCameraContainer.visibleByBoolean(false)

                // These listeners are set inside the success callback, so the pickup submit button
                // and the done indicator respond only after an upload has succeeded.
                binding.btnPickupSubmit.setOnClickListener {
                    openWarningDialog(dialog, binding.etPickupOverload.text.toString())
                }

                binding.lnrDoneCamera.setOnClickListener {
                    activity.showToast(activity.getString(R.string.done_picture))
                }
            }
        }

        binding.lnrBack.setOnClickListener {
            // With a photo uploaded, back shows a confirmation and dismisses only on OK. With
            // none, it dismisses at once.
            if (binding.lnrDoneCamera.isVisible)
                RdialogHelper(activity, activity.getString(R.string.lbl_warning), activity.getString(R.string.overload_existing_picture), true, object : RdialogHelper.RdialogListener {
                    override fun onOkClicked() {
                        dialog.dismiss()
                    }
                }, activity.getString(R.string.sure))
            else dialog.dismiss()
        }
        // Every dismissal, including a cancel by touching outside, releases the camera.
        dialog.setOnDismissListener {
            destroy()
        }
    }

    /**
     * Sends the file for this order as a multipart part named "image" and shows a loading box
     * until a response or a final failure arrives. onUploaded runs only for a successful HTTP
     * response.
     */
    private fun uploadImage(path: String, onUploaded: () -> Unit) {
        val file = File(path)
        val fileBody = file.getRequestPartBody("image")
        val call = ApplicationClass.get(activity).apiService.sendOverloadPhoto(orderId, fileBody)
        MessageBox.ShowLoading(activity)
        // weakInternet only logs, so the loading box stays up between tries. loseInternet hides
        // the box and shows a toast.
        call.enqueue(object : CallbackWithRetry<EmptyResponse>(3) {
            override fun onResponse(call: Call<EmptyResponse>, response: Response<EmptyResponse>) {
                MessageBox.HideLoading(activity)
                // The local photo is deleted only after a successful response, so a failed
                // upload can be sent again.
                if (response.isSuccessful) {
                    // A failed delete is only logged, and the success path continues.
                    if (file.delete().not()) {
                        Timber.e("file.delete() failed")
                    }
                    Timber.e("overload photo has sanded")
                    activity.showToast("با موفقیت بارگزاری شد")
                    onUploaded()
                } else {
                    // On an error status the loading box is hidden and the file is kept, but
                    // onUploaded is not called, so the amount section stays hidden.
                    Timber.e("overload photo Server Error")
                    activity.showToast("خطای سرور")
                }
            }

            override fun loseInternet(call: Call<EmptyResponse>) {
                MessageBox.HideLoading(activity)
                Timber.e("overload photo Lose Internet after 3 RETRIES")
                activity.showToast("لطفا اینترنت خود را بررسی نمایید")
            }

            override fun weakInternet(retryCount: Int) {
                Timber.e("overload photo send try $retryCount Failed")
            }
        })
    }

    /**
     * The dialog is passed on to overloadWarningDialog together with the parsed amount.
     */
    fun openWarningDialog(dialog: Dialog, value: String) {
        var overload = 0
        // For example, "999" parses to 999 and is rejected below, while "1000" passes on to
        // overloadWarningDialog.
        doOnTry({ overload = value.toInt() })
        // Unparsable values stay 0 and are rejected together with amounts below 1000
        if (overload < 1000) {
            activity.showToast(activity.getString(R.string.overload_invalid_price))
            return
        }
        overloadWarningDialog(activity, orderId, overload, dialog, true)
    }

    /**
     * Only releases the camera; the dialog and the binding are left as they are.
     */
    private fun destroy() {
        cameraHelper?.destroy()
    }
}
