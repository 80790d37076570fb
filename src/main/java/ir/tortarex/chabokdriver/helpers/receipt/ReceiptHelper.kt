/*
 * Shows a full-screen dialog for photographing a receipt with the camera and uploading it for one
 * order, then tells the caller through onUploaded. The caller must run receiptDialog first,
 * because it creates the binding and the CameraHelper that every other method uses. The buttons
 * switch between a capture state and an upload state, and the visibility of
 * lnrUploadCameraContainer is the only record of which state is current. A server OK closes the
 * dialog, and closing it by any route releases the camera through the dismiss listener.
 */
package ir.tortarex.chabokdriver.helpers.receipt

import android.app.Activity
import android.app.Dialog
import android.view.View
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.DialogReceiptBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.RdialogHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.helpers.Kotlin.changeVisibility
import ir.tortarex.chabokdriver.helpers.Kotlin.getRequestPartBody
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.visibleByBoolean
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.helpers.camera.CameraHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.EmptyResponse
import java.io.File
import okhttp3.MultipartBody
import timber.log.Timber

/**
 * orderId is sent with the upload, and onUploaded runs only after the server answers OK.
 */
class ReceiptHelper(val activity: Activity, val orderId: Int, val onUploaded: () -> Unit) {

    /**
     * Assigned only in receiptDialog, so openCamera and every click listener depend on that method
     * having run.
     */
    private lateinit var binding: DialogReceiptBinding
    /**
     * Stays null until openCamera runs, and every later use is a null-checked call, so a tap
     * before then does nothing to the camera.
     */
    private var cameraHelper: CameraHelper? = null

    fun receiptDialog() {
        val dialog = Dialog(activity, R.style.MyDialogTheme)
        binding = DialogReceiptBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        dialog.show()
        // Runs after setContentView because the CameraHelper is built on binding.cameraView.
        openCamera(dialog)

        // Releases the camera however the dialog closes: back confirmation, a successful upload,
        // or a system dismiss.
        dialog.setOnDismissListener { onDismiss -> destroy() }

        // First tap takes the picture, a second tap uploads it
        binding.crdUploadBtn.setOnClickListener {
            if (binding.lnrUploadCameraContainer.visibility == View.VISIBLE) {
                // If no photo path exists yet, the tap returns without uploading anything.
                uploadImage(cameraHelper?.photoPath?.toString() ?: return@setOnClickListener, dialog)
            } else {
                cameraHelper?.takePicture()
                binding.lnrUploadCameraContainer.changeVisibility(View.VISIBLE)
                binding.lnrTakeCamera.visibleByBoolean(false)
            }
        }
        // Uses the same steps as the first tap on crdUploadBtn, so either control moves the dialog
        // into the upload state.
        binding.lnrTakeCamera.setOnClickListener {
            cameraHelper?.takePicture()
            binding.lnrUploadCameraContainer.changeVisibility(View.VISIBLE)
            binding.lnrTakeCamera.visibleByBoolean(false)
        }
        // Reconfigures the camera and returns the buttons to the capture state, so the next
        // capture tap takes a new picture.
        binding.lnrRetryCamera.setOnClickListener {
            cameraHelper?.configCamera()
            binding.lnrUploadCameraContainer.visibleByBoolean(false)
            binding.lnrTakeCamera.changeVisibility(View.VISIBLE)
        }
        binding.lnrUploadCamera.setOnClickListener {
            uploadImage(cameraHelper?.photoPath?.toString() ?: return@setOnClickListener, dialog)
        }
        binding.lnrBack.setOnClickListener {
            // When a photo has been taken, closing needs a confirmation, and only its OK action
            // dismisses the dialog; with no photo it closes at once.
            if (binding.lnrUploadCameraContainer.visibility == View.VISIBLE) {
                RdialogHelper(
                    activity = activity,
                    title = activity.getString(R.string.lbl_warning),
                    message = activity.getString(R.string.receipt_existing_picture),
                    needOkBtn = true,
                    rdialogListener = object : RdialogHelper.RdialogListener {
                        override fun onOkClicked() {
                            dialog.dismiss()
                        }
                    },
                    OkBtnName = activity.getString(R.string.sure)
                )
            } else {
                dialog.dismiss()
            }
        }
    }

    private fun openCamera(dialog: Dialog) {
        cameraHelper = CameraHelper(activity, binding.cameraView, true)
        // execute's result only decides whether lnrCamera is shown; the camera helper is kept
        // either way.
        if (cameraHelper!!.execute())
            binding.lnrCamera.changeVisibility(View.VISIBLE)
    }

    private fun uploadImage(path: String, dialog: Dialog) {
        MessageBox.ShowLoading(activity)
        // Sends the file at path as a multipart part named "image".
        val requestPartBody: MultipartBody.Part = File(path).getRequestPartBody("image")

        val call = ApplicationClass.get(activity).apiService.sendReceiptPhoto(orderId, requestPartBody)

        // On failure RetrofitCallback shows the error (a red toast, or its error dialog) and this
        // dialog stays open, so the user can tap upload again.
        call.enqueue(object : RetrofitCallback<EmptyResponse>(activity) {
            override fun onResponseOk(result: EmptyResponse) {
                Timber.e("receipt photo has sanded")
                activity.showToast("با موفقیت بارگزاری شد")
                // Closing the dialog also releases the camera through the dismiss listener before
                // the caller is notified.
                dialog.dismiss()
                onUploaded()
            }
        })
    }

    private fun destroy() {
        cameraHelper?.destroy()
    }

}
