package ir.tortarex.chabokdriver.helpers.Kotlin

import android.app.Activity
import android.content.Context

import ir.tortarex.chabokdriver.helpers.View.Dialogs
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.models.Rest.BaseResponseInterface
import ir.tortarex.chabokdriver.repository.events.LogoutEvent

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * پایه ای برای تمام فراخوانی های خدماتی که از  [Callback] استفاده می شود
 * @param checkForLogout در صورتی که چک کردن احراز هویت برای این کالبک ضروری باشد باید ارسال شود
 * @param howManyRetry اگر دریافت داده ، با تاخیر یا با مشکل مواجه شود چند بار تلاش مجدد انجام گردد
 * @param showDialog اگر خطایی رخ داد آیا دیالگ مربوطه نمایش داده شود یا خیر
 *
 * @see onError
 */
abstract class RetrofitCallback<T> :
    Callback<T> {
    /**
     * Only one of activity and context is set, depending on the constructor. Toasts and dialogs
     * use activity, so with the Context constructor they receive null.
     */
    private var activity: Activity? = null
    private var context: Context? = null

    private var showDialog: Boolean = false
    private var checkForLogout: Boolean = false
    private var doWithRetry: Boolean = false
    private var retryCount: Int = 0
    private var howManyRetry: Int = 0

    /**
     * These values are passed to Dialogs.InternetDialog to choose the dialog type.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ERROR_STATUS {
        companion object {
            val INTERNET_ERROR = 0
            val CATCH_ERROR = 1
            val SERVER_ERROR = 2
        }
    }

    protected constructor(
        activity: Activity,
        showDialog: Boolean = true,
        checkForLogout: Boolean = false,
        doWithRetry: Boolean = false,
        howManyRetry: Int = 3
    ) {
        this.activity = activity
        this.showDialog = showDialog
        this.checkForLogout = checkForLogout
        this.doWithRetry = doWithRetry
        this.howManyRetry = howManyRetry
    }

    protected constructor(
        context: Context,
        showDialog: Boolean = true,
        checkForLogout: Boolean = false,
        doWithRetry: Boolean = false,
        howManyRetry: Int = 3
    ) {
        this.context = context
        this.showDialog = showDialog
        this.checkForLogout = checkForLogout
        this.doWithRetry = doWithRetry
        this.howManyRetry = howManyRetry
    }

    /**
     * فراخوانی با موفقیت !
     * @param response داده ای که دریافت شده است.
     */
    @Throws(IOException::class)
    protected abstract fun onResponseOk(response: T)

    /**
     * در صورت وجود هر خطایی
     * و پایان یافتن تلاش های مجدد ،
     * می توان از این قسمت در جهت فرایندی خاص استفاده نمود.
     * از جمله بستن فعالیت یا ...
     */
    open fun onError() {
    }

    /**
     * فراخوانی با موفقیت ولی با دریافت داده مورد انتظار !
     * با اینحال پیام اخطار می دهیم!
     *
     * @param error_message پیام اخطار
     */
    open fun onKnownErrorHappen(error_message: String?, error: String?) {
        // onError runs before the toast. A null message falls back to a generic text.
        onError()
        error_message?.let {
            activity?.showRedToast(error_message)
        } ?: run {
            activity?.showRedToast("خطا")
        }
    }

    private fun retry(call: Call<T>) {
        // A Retrofit Call can be executed only once, so a fresh clone is enqueued rather than the
        // original.
        val retryCall = call.clone()
        // Passing this reuses the same callback, so retryCount carries over across attempts.
        retryCall.enqueue(this)
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Whichever of activity or context was set is used to hide the loading view.
        MessageBox.HideLoading(activity ?: context)
        try {
            if (response.isSuccessful) { // 200 - 300
                response.body()?.let {
                    // Bodies that implement BaseResponseInterface carry their own success flag, so
                    // an HTTP 2xx reply can still be a known error.
                    if (it is BaseResponseInterface) {
                        if (it.isSuccess) {
                            onResponseOk(it)
                        } else {
                            onKnownErrorHappen(it.error_message, it.error)
                        }
                    } else {
                        // The body is known to be non-null from the let above.
                        onResponseOk(response.body()!!)
                    }
                } ?: run {
                    // A successful response with no body is only logged. Neither onResponseOk nor
                    // onError runs.
                    Timber.e("response body is null")
                }
            } else {
                when {
                    // A 401 leads to logout only when checkForLogout is set. Otherwise it goes
                    // through onServerError. The logout path does not call onError.
                    response.code() == 401 && checkForLogout -> {
                        // در صورت خطای مربوط به احراز هویت ، از کاربر خواسته می شود
                        // به منظور دریافت JWT مجدد ، وارد برنامه شود.
                        onLogout()
                    }
                    else -> {
                        onServerError(response)
                    }
                }
            }
        } catch (e: Exception) {
            onCatchError(e)
        }
    }

    open fun onCatchError(e: Exception) {
        onError()
        Timber.e(e)
        // خطای دریافت اطلاعات ، دیالگ مربوطه نمایش داده می شود.
        doOnTry({
            if (showDialog) Dialogs.InternetDialog(
                activity,
                ERROR_STATUS.CATCH_ERROR
            )
        })
    }

    @Throws(IOException::class, JSONException::class)
    open fun onServerError(response: Response<T>) {
        onError()
        Timber.e("response is not successful --> code = %s req = %s", response.code(), response.raw().toString())
        // خطای دریافت اطلاعات ، دیالگ مربوطه نمایش داده می شود.
        doOnTry({
            if (showDialog) Dialogs.InternetDialog(
                activity,
                ERROR_STATUS.SERVER_ERROR
            )
        })
    }

    /**
     * در صورت وجود خطای مربوط به احراز هویت ، از کاربر خواسته می شود
     * به منظور دریافت JWT مجدد ، وارد برنامه شود.
     */
    open fun onLogout() {
        Timber.e("code is 401. you must get new JWT token")
        // log out this app
        EventBus.getDefault().post(LogoutEvent())
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        MessageBox.HideLoading(activity ?: context)
        Timber.e(t)
        // اگر دستور داده باشند که اگر خطایی رخ داد
        // تلاش مجدد انجام شود.
        if (!doWithRetry) {
            // لغو فعالیت
            onError()
            // نمایش دیالگ اینترنت
            doOnTry({
                if (showDialog) Dialogs.InternetDialog(
                    activity,
                    ERROR_STATUS.INTERNET_ERROR
                )
            })
        } else {
            // در صورتی که سقف تلاش ها به پایان نرسیده باشد
            // به این معنی که ممکن است به دلیل ضعیف بودن اینترنت
            // عدم پاسخگویی سرور باشد.
            if (retryCount++ < howManyRetry) {
                // تلاش مجدد
                retry(call)
                // نمایش اطلاعیه تاخیر
                onWeakInternet(retryCount)
                // در صورتی که همه تلاش ها انجام شده باشند نیز نمایش دیالگ اینترنت
                // و لغو فعالیت
            } else onLoseInternet(call, t)
        }
    }

    open fun onWeakInternet(retryCount: Int) {
        Timber.e("Retrying... ($retryCount out of $howManyRetry)")
    }

    open fun onLoseInternet(call: Call<T>, t: Throwable) {
        // لغو فعالیت
        onError()
        Timber.e(t)
        // نمایش دیالگ اینترنت
        doOnTry({
            if (showDialog) Dialogs.InternetDialog(
                activity,
                ERROR_STATUS.INTERNET_ERROR
            )
        })
    }
}
