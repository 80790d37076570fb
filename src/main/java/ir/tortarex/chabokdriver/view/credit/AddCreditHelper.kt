package ir.tortarex.chabokdriver.view.credit

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Starts a credit payment: asks the payment service at [paymentUrl] for the bank page of this
 * driver and [amount], and opens that page in the browser. The bank returns to the app through
 * the success or fail link, which PaymentReturnActivity reads; the credit itself only ever comes
 * from the server.
 */
class AddCreditHelper(
    private val activity: Activity,
    private val userId: Int,
    private val amount: Int,
    private val paymentUrl: Uri
) : AddCreditInterface {

    private var call: Call<ResponseBody>? = null

    override fun execute() {
        MessageBox.ShowLoading(activity)
        try {
            GetRefCode(userId, amount)
        } catch (e: IllegalArgumentException) {
            // A payment URL without scheme or host cannot be called.
            Timber.e(e)
            MessageBox.HideLoading(activity)
            activity.showToast(PAYMENT_ERROR)
        }
    }

    override fun GetRefCode(userId: Int, amount: Int) {
        val api = InitializeClient().create(GetPaymentUrlApi::class.java)
        // A unique number per request, so the service can tell two payments apart.
        val number = "$userId${System.currentTimeMillis()}"
        val mobile = PrefHelper(activity).username
        call = api.get(paymentUrl.toString(), userId, amount.toLong(), 1, number, mobile, SUCCESS_URL, FAIL_URL)
        call?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // The answer is the address of the bank page.
                val page = if (response.isSuccessful) response.body()?.string()?.trim() else null
                activity.runOnUiThread {
                    MessageBox.HideLoading(activity)
                    if (page != null && (page.startsWith("http://") || page.startsWith("https://"))) openBankPage(page)
                    else {
                        Timber.e("payment request failed: code %s body %s", response.code(), page)
                        activity.showToast(PAYMENT_ERROR)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.e(t)
                activity.runOnUiThread {
                    MessageBox.HideLoading(activity)
                    if (!call.isCanceled) activity.showToast(INTERNET_ERROR)
                }
            }
        })
    }

    override fun cancel() {
        call?.cancel()
        MessageBox.HideLoading(activity)
    }

    override fun InitializeClient(): Retrofit = Retrofit.Builder()
        .baseUrl("${paymentUrl.scheme}://${paymentUrl.encodedAuthority}/")
        .build()

    private fun openBankPage(page: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
            activity.showToast("مرورگری برای باز کردن صفحه پرداخت پیدا نشد")
        }
    }

    private companion object {
        // PaymentReturnActivity counts a return as paid only when it contains "payment1".
        const val SUCCESS_URL = "tortarex://payment1"
        const val FAIL_URL = "tortarex://payment0"
        const val PAYMENT_ERROR = "مشکل در دریافت صفحه پرداخت. لطفا دوباره تلاش کنید"
        const val INTERNET_ERROR = "مشکل در ارتباط با اینترنت. لطفا چند لحظه دیگر تلاش کنید"
    }
}
