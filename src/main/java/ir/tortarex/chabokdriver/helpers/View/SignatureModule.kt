/*
 * Shows a dialog where a customer signs on a pad and a recipient name is typed in. It saves the
 * signature as SVG in app-private storage and uploads it with the name for a given order and
 * point. execute opens the dialog. The confirm button writes the file through writeToFile and,
 * only if that succeeds, calls sendSign, which reads the same file back by path and sends it as
 * multipart. After an OK response it marks the point signed in the local database, closes the
 * dialog, posts SignatureDoneEvent and runs the optional doOnSign callback.
 */
package ir.tortarex.chabokdriver.helpers.View

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.github.gcacace.signaturepad.views.SignaturePad

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Rest.Receive.SignReceiveClass
import ir.tortarex.chabokdriver.repository.api.ApiService
import ir.tortarex.chabokdriver.repository.database.DatabaseManager
import ir.tortarex.chabokdriver.repository.events.SignatureDoneEvent

import java.io.File
import java.io.IOException
import java.io.OutputStreamWriter

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * doOnSign may be null. It runs only after a successful upload, once the dialog has been dismissed
 * and the event posted.
 */
class SignatureModule(
    private val activity: Activity,  // Activity context
    private val apiService: ApiService,  // ApiService for signing operations
    private val doOnSign: (() -> Unit)?,
    ){

    fun execute(order_id:Int, point_id: Int){

        signDialog(order_id, point_id)

    }

    private fun signDialog(orderId:Int, pointId: Int) {
        val dialog = Dialog(activity, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCanceledOnTouchOutside(true)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // These flags let the dialog appear over the lock screen and switch the display on.
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        dialog.setContentView(R.layout.dialog_sign)

        val btnBack = dialog.findViewById<Button>(R.id.btn_back)
        val btnConfirm = dialog.findViewById<Button>(R.id.btn_confirm)
        val tvTitleSign = dialog.findViewById<TextView>(R.id.tv_title_sign)
        val tvDumbSign = dialog.findViewById<TextView>(R.id.tv_dumb_sign)
        val etSign = dialog.findViewById<EditText>(R.id.et_sign)
        val ivClearSign = dialog.findViewById<ImageView>(R.id.iv_clear_sign)
        val signaturePad = dialog.findViewById<SignaturePad>(R.id.signature_pad)

        btnBack.typeface = ApplicationClass.boldTypeFace
        btnConfirm.typeface = ApplicationClass.boldTypeFace
        tvTitleSign.typeface = ApplicationClass.boldTypeFace

        tvDumbSign.typeface = ApplicationClass.globTypeFace
        etSign.typeface = ApplicationClass.globTypeFace

        dialog.show()

        ivClearSign.setOnClickListener {
            signaturePad.clear()
        }

        // If the pad is empty, a toast asks the user to get the customer's signature first.
        // Otherwise the pad's SVG is saved and uploaded, and a failed save shows a toast asking to
        // sign again. The dialog stays open in both error cases.
        btnConfirm.setOnClickListener {

            if (!signaturePad.isEmpty) {

                val svgSign = signaturePad.signatureSvg

                if(writeToFile(svgSign)){

                    // The recipient name is taken from etSign as typed, possibly empty, and sent
                    // as a text/plain part.
                    sendSign(orderId, pointId, etSign.text.toString(), dialog, apiService)

                }

                else{

                    activity.showToast("مشکلی در امضا وجود دارد لطفا مجددا امضا بگیرید")

                }

            } else {

                activity.showToast("ابتدا از مشتری امضا بگیرید و سپس دکمه ثبت را فشار دهید")

            }

        }

        btnBack.setOnClickListener {

            dialog.dismiss()

        }

    }

    /**
     * Writes the SVG text to svgSign.svg in the app's files directory, and MODE_PRIVATE replaces
     * any earlier signature there. use closes the writer even when writing throws. Returns false
     * only for an IOException and true otherwise.
     */
    private fun writeToFile(data: String) : Boolean{

        try {
            val outputStreamWriter =
                OutputStreamWriter(activity.openFileOutput("svgSign.svg", Context.MODE_PRIVATE))
            outputStreamWriter.use {
                outputStreamWriter.write("")
                outputStreamWriter.write(data)
            }

        } catch (e: IOException) {

            Timber.e("svgSign.svg write failed: %s", e.toString())
            return false

        }

        return true

    }

    private fun sendSign(orderId: Int, pointId: Int, recipientName : String, dialog: Dialog, apiService: ApiService) {
        // Show loading indicator
        MessageBox.ShowLoading(activity)

        // openFileOutput stores files in filesDir, so this path points at the file writeToFile
        // just wrote. The two file names must stay the same.
        val signFile = File(activity.filesDir.toString() + File.separator.toString() + "svgSign.svg")
        // Prepare the image part of the request
        val dataBody = RequestBody.create(MediaType.parse("*multipart/form-data*"), signFile)
        // The file goes in the form field "image" under its own name, svgSign.svg.
        val data = MultipartBody.Part.createFormData("image", signFile.name, dataBody)

        // Prepare the textual parts of the request
        val namePart = RequestBody.create(MediaType.parse("text/plain"), recipientName)

        // Make the API call to send the signature
        apiService.sendSign(orderId, pointId, namePart, data).enqueue(object : RetrofitCallback<SignReceiveClass>(activity) {
            // Runs only for responses that RetrofitCallback passes on as OK. The steps run in this
            // order: set the local signature flag, show a toast, dismiss the dialog, post the
            // event, then invoke the callback.
            override fun onResponseOk(response: SignReceiveClass) {

                    DatabaseManager.getInstance(activity)
                        .changeOrderPointsSignature(pointId, true)

                    activity.showToast("امضا با موفقت ثبت شد.")
                dialog.dismiss()

                    Timber.i("Sign Sent Successfully")

                EventBus.getDefault().post(SignatureDoneEvent(pointId))

                doOnSign?.invoke()

            }
        })
    }

}
