/*
 * Handles the reply to a driver photo upload, passing 5 to its retrying base callback. A
 * successful response calls showSnakeImage on the given view. An error response is logged through
 * the controller with its code and raw response, tagged with the order id. The captured image file
 * is deleted whether the response succeeds or fails, and also when the connection is lost.
 */
package ir.tortarex.chabokdriver.view.main

import android.view.View
import ir.tortarex.chabokdriver.helpers.CallbackWithRetry
import ir.tortarex.chabokdriver.models.Rest.Receive.DriverImageReceiveClass
import java.io.File
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class DriverPhotoCallback(
    private val file: File,
    private val controller: Controller,
    private val orderId: Int,
    private val view: View
) : CallbackWithRetry<DriverImageReceiveClass>(5) {

    override fun onResponse(
        call: Call<DriverImageReceiveClass>,
        response: Response<DriverImageReceiveClass>
    ) {
        if (response.isSuccessful) {
            Timber.e("driver image has sanded")
            controller.showSnakeImage(view)
        } else {
            Timber.e("Server Error")
            controller.sendLog(
                "Server Error",
                "Server Error with code : ${response.code()} on : ${response.raw()}",
                orderId
            )
        }
        if(!file.delete()) Timber.e("file.delete() failed")
    }

    /**
     * Only logs the attempt number; the file is kept at this point.
     */
    override fun weakInternet(goingRetryCount: Int) {
        Timber.e("driver image send try $goingRetryCount Failed")
    }

    /**
     * Deletes the file here as well as in onResponse, then logs the loss against the order id.
     */
    override fun loseInternet(call: Call<DriverImageReceiveClass>) {
        if(!file.delete()) Timber.e("file.delete() failed")
        controller.sendLog(
            "Driver Image Lose Internet",
            "Lose Internet after 5 RETRIES",
            orderId
        )
    }
}
