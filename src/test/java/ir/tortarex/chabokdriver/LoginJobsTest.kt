/*
 * Runs the login flows end to end against AppTest's stub backend. These cover app start, phone and
 * SMS code, sign-up, the older fragment screens, pushed messages and permission answers. Each test
 * drives the screens with taps and typed text, then reads the results from the backend's state
 * (sent SMS, pushes, driver records), from prefs, and from the latest toast or dialog. The backend
 * is called over HTTP from outside the app to change a driver or to check a token.
 */
package ir.tortarex.chabokdriver

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.messaging.RemoteMessage
import io.github.inflationx.calligraphy3.TypefaceUtils
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.login.LoginFragments.LoginFragment
import ir.tortarex.chabokdriver.service.FcmService
import ir.tortarex.chabokdriver.view.login.LoginActivity
import ir.tortarex.chabokdriver.view.login.LoginActivityV3
import ir.tortarex.chabokdriver.view.login.LoginFragments.SendReqFragment
import ir.tortarex.chabokdriver.view.login.OtpActivity
import ir.tortarex.chabokdriver.view.login.SignUpActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginJobsTest : AppTest() {

    /**
     * A fresh PrefHelper on each read, so values the app just wrote are seen.
     */
    private val pref get() = PrefHelper(app)

    /**
     * Throws if no toast was shown or it has no view.
     */
    private fun toast(): String = texts(ShadowToast.getLatestToast().view!!).joinToString(" ")

    /**
     * Returns an empty string when no dialog is showing, so contains() checks fail instead of
     * throwing.
     */
    private fun dialog(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.let { texts(it.window!!.decorView).joinToString(" ") } ?: ""

    private fun phoneToOtp(phone: String): OtpActivity {
        val login = launch() as LoginActivity
        login.binding.tvusername.setText(phone)
        login.binding.loginBtn.tap()
        return next(login) as OtpActivity
    }

    /**
     * Fields past the end of code are cleared. For example, code.take(5) leaves the sixth field
     * empty.
     */
    private fun confirm(otp: OtpActivity, code: String) {
        listOf(otp.binding.otp1, otp.binding.otp2, otp.binding.otp3, otp.binding.otp4, otp.binding.otp5, otp.binding.otp6)
            .forEachIndexed { i, field -> field.setText(code.getOrNull(i)?.toString() ?: "") }
        otp.binding.btnConfirmOtp.tap()
    }

    /** A call to the backend from outside the app: an operator's control API, or a check of a token. */
    private fun http(method: String, path: String, json: String? = null, token: String? = null): Int {
        // A null body is used when there is no JSON, as for GET.
        val body = json?.let { RequestBody.create(MediaType.parse("application/json"), it) }
        val request = Request.Builder().url(backend.baseUrl() + path).method(method, body)
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        // Only the status code is kept, and use closes the response.
        return OkHttpClient().newCall(request).execute().use { it.code() }
    }

    private fun mainScreenStarted(from: Activity) =
        assertEquals(MainMapActivity::class.java.name, nextIntent(from).component!!.className)

    // ------------------------------------------------------------------ app start

    @Test
    fun appStartsWithAFreshInstallsSettingsAndThenWithTheStoredServer() {
        // Clearing the app's prefs and rerunning onCreate acts like a first start.
        app.getSharedPreferences(BuildConfig.APPLICATION_ID, Context.MODE_PRIVATE).edit().clear().commit()
        app.onCreate()
        val fresh = pref.baseUrl
        // The API must point at the default server that the fresh start stored in prefs.
        assertTrue(app.apiService.getConfig("driver").request().url().toString().startsWith(fresh.removeSuffix("/")))

        pref.baseUrl = backend.baseUrl()
        app.onCreate()
        assertTrue(app.apiService.getConfig("driver").request().url().toString().startsWith(backend.baseUrl()))
        // Calligraphy draws the screens in the app's font
        val login = launch() as LoginActivity
        // TypefaceUtils.load caches typefaces, so the same instance shows the app font was
        // applied.
        assertSame(TypefaceUtils.load(app.assets, "font/IRANSansMobile.ttf"), login.binding.tvRules.typeface)
    }

    // ------------------------------------------------------------------ phone, SMS code (consent prompt), OTP

    @Test
    fun logInWithTheSmsCodeThePhoneReadsThroughTheConsentPrompt() {
        val otp = phoneToOtp("09120000001")
        val sms = backend.state().smsOutbox().last()
        assertEquals("09120000001", sms.to)
        // The hint shows the number masked in the middle.
        assertTrue(otp.binding.passHint1.text.contains("0912***0001"))

        // Play services' part: the SMS arrived, with the prompt that asks the driver to share it
        val prompt = Intent("play.services.sms.consent.prompt")
        // Sent with SEND_PERMISSION as Play services would. The OTP screen is expected to start
        // the consent prompt for a result.
        app.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, prompt), SmsRetriever.SEND_PERMISSION)
        idle()
        val asked = shadowOf(otp).nextStartedActivityForResult
        assertEquals(prompt.action, asked.intent.action)
        // the driver allows it: the prompt gives back the text of the SMS
        shadowOf(otp).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms.text))

        // The code read from the SMS text alone must finish the login.
        mainScreenStarted(otp)
        assertEquals(1, pref.uid)
        assertEquals("09120000001", pref.history)
        assertTrue(pref.exp.toLong() > System.currentTimeMillis() / 1000)
        // The stored token must be accepted by the backend.
        assertEquals(200, http("GET", "api/v2/users/1", token = pref.token))
    }

    @Test
    fun loginRefusesABadNumberAShortOrWrongCodeAndABlockedDriver() {
        val login = launch() as LoginActivity
        // Seven digits fail the length check in LoginActivity.
        login.binding.tvusername.setText("0912000")
        login.binding.loginBtn.tap()
        idle()
        assertEquals("شماره موبایل را به درستی وارد نکرده اید", toast())
        // Nothing reached the backend.
        assertTrue(backend.state().smsOutbox().isEmpty())

        val otp = phoneToOtp("09120000001")
        val code = backend.state().lastCode("09120000001")
        // Five digits trigger the incomplete-code toast, not a request.
        confirm(otp, code.take(5))
        idle()
        assertEquals("لطفا تمام فیلدهای رمز عبور را وارد کنید", toast())

        // A code that surely differs from the real one.
        confirm(otp, if (code == "111111") "222222" else "111111")
        waitFor("the wrong-code answer") { dialog().contains("کد وارد شده صحیح نیست") }
        // Still "-1", so no login was stored.
        assertEquals("-1", pref.exp)
        // The dialog's button is tapped, as a driver would, to clear it before the next step.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_dlg).tap()

        // an operator blocks the driver; a new code is asked for and typed
        assertEquals(200, http("PATCH", "_stub/drivers/1", """{"blocked":true,"block_reason":"حساب شما به دلیل تخلف مسدود شد"}"""))
        otp.binding.resendCodeBtn.tap()
        // A second SMS confirms that the resend reached the backend.
        waitFor("a second code") { backend.state().smsOutbox().size == 2 }
        confirm(otp, backend.state().lastCode("09120000001"))
        waitFor("the blocked dialog") { dialog().contains("حساب شما به دلیل تخلف مسدود شد") }
        assertEquals("-1", pref.exp)
        // Draining the started intents must find no next screen.
        assertTrue(generateSequence { shadowOf(otp).nextStartedActivity }.none { it.component != null })
    }

    // ------------------------------------------------------------------ sign up

    @Test
    fun anUnknownNumberSignsUpAndLogsIn() {
        val login = launch() as LoginActivity
        login.binding.tvusername.setText("09351234567")
        login.binding.loginBtn.tap()
        // The backend is expected to report this number as unknown, so LoginActivity opens
        // sign-up.
        val signUp = next(login) as SignUpActivity
        val vehicles = signUp.findViewById<RecyclerView>(R.id.RvVehecleSelectRefer)
        waitFor("the vehicles of the config, laid out") {
            // Moving the clock a little each loop lets the list's posted work run until both rows
            // are laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            vehicles.childCount == 2
        }
        fun type(id: Int, text: String) = signUp.findViewById<EditText>(id).setText(text)
        type(R.id.et_name, "مریم")
        type(R.id.et_family, "کریمی")
        type(R.id.et_mobile, "09351234567")
        type(R.id.et_username, "1234567890")
        val confirm = signUp.findViewById<View>(R.id.lnrConfirm)
        confirm.tap()
        assertEquals("نام پدر نمی تواند خالی باشد", signUp.findViewById<EditText>(R.id.et_fatherName).error)
        assertEquals("نام پدر نمی تواند خالی باشد", toast())
        type(R.id.et_fatherName, "حسن")
        confirm.tap()
        assertEquals("لطفا وسیله نقلیه را مشخص نمایید", toast())
        assertEquals(null, backend.state().driverState(3))

        // Tapping the second row's card picks that vehicle. The stored vehicle_id is checked
        // below.
        vehicles.getChildAt(1).findViewById<View>(R.id.crdVihacleItem).tap()
        confirm.tap()
        val otp = next(signUp) as OtpActivity
        assertTrue(otp.binding.passHint1.text.contains("0935***4567"))
        confirm(otp, backend.state().lastCode("09351234567"))
        mainScreenStarted(otp)
        val driver = backend.state().driverState(pref.uid)!!
        assertEquals("1234567890", driver["username"].asString)
        assertEquals("حسن", driver["father_name"].asString)
        assertEquals(2, driver["vehicle_id"].asInt)
        // The backend keeps the new driver as a draft.
        assertTrue(driver["draft"].asBoolean)
    }

    @Test
    fun signingUpWithoutTheConfigsVehiclesAsksForOne() {
        val login = launch() as LoginActivity
        login.binding.tvusername.setText("09351234567")
        login.binding.loginBtn.tap()
        val intent = nextIntent(login)
        // Stopped after the intent is taken and before sign-up starts, so only the config request
        // fails.
        backend.stop() // the config request fails, so no vehicle list comes
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
        mapOf(R.id.et_name to "مریم", R.id.et_family to "کریمی", R.id.et_fatherName to "حسن", R.id.et_mobile to "09351234567",
            R.id.et_username to "1234567890").forEach { (id, text) -> signUp.findViewById<EditText>(id).setText(text) }
        signUp.findViewById<View>(R.id.lnrConfirm).tap()
        assertEquals("لطفا وسیله نقلیه را مشخص نمایید", toast())
    }

    // ------------------------------------------------------------------ the older login screens

    @Test
    fun olderLoginScreensSendTheCodeCountDownResendAndVerify() {
        val v3 = Robolectric.buildActivity(LoginActivityV3::class.java, Intent(app, LoginActivityV3::class.java)).setup().get()
        // LoginActivityV3 starts on LoginFragment, and the code screen replaces it in ftHolder.
        assertTrue(v3.supportFragmentManager.findFragmentById(R.id.ftHolder) is LoginFragment)
        v3.findViewById<EditText>(R.id.etNumber).setText("09120000001")
        v3.findViewById<View>(R.id.btnLogin).tap()
        waitFor("the code screen") { v3.supportFragmentManager.findFragmentById(R.id.ftHolder) is SendReqFragment }
        val timer = v3.findViewById<TextView>(R.id.tvTimer)
        assertEquals("59", timer.text.toString())

        // During the countdown, tapping the timer opens no dialog.
        timer.tap()
        assertFalse(ShadowDialog.getLatestDialog()?.isShowing ?: false)
        // Running past 60 seconds ends the countdown and shows the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("ارسال مجدد", timer.text.toString())
        timer.tap()
        assertTrue(dialog().contains("09120000001"))
        // This button confirms the resend.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_open_gps).tap()
        // Both a second SMS and a restarted timer are required.
        waitFor("a second code") { backend.state().smsOutbox().size == 2 && timer.text.toString() != "ارسال مجدد" }

        v3.findViewById<EditText>(R.id.etCode).setText(backend.state().lastCode("09120000001"))
        v3.findViewById<View>(R.id.btnOk).tap()
        mainScreenStarted(v3)
        // The older screen finishes once the main screen starts.
        assertTrue(v3.isFinishing)
        assertEquals(1, pref.uid)
        assertEquals(200, http("GET", "api/v2/users/1", token = pref.token))
    }

    // ------------------------------------------------------------------ a pushed message while logged out

    private fun deliverMessagePush() {
        // The newest push of type "message" in the backend's outbox.
        val push = backend.state().pushOutbox().last { it.get("type").asString == "message" }
        val data = Bundle()
        // The fcm_data fields are copied as strings into the Bundle that RemoteMessage is built
        // from.
        push.getAsJsonObject("fcm_data").entrySet().forEach { (k, v) -> data.putString(k, v.asString) }
        // Delivered straight to the service, as Firebase would.
        Robolectric.setupService(FcmService::class.java).onMessageReceived(RemoteMessage(data))
        idle()
    }

    @Test
    fun aPushedMessageShowsOnTheLoginScreen() {
        launch() as LoginActivity
        val page = backend.baseUrl() + "files/rules.html"
        backend.state().postMessage(1, "قوانین", "", "high", page, 0)
        deliverMessagePush()
        val web = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webView)
        // A high-priority push must open a dialog whose WebView loaded the page.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        ShadowDialog.getLatestDialog().dismiss()

        // A normal-priority message must not open a dialog but post a notification.
        backend.state().postMessage(1, "اطلاعیه", "دفتر <b>فردا</b> تعطیل است", "normal", "", 1)
        deliverMessagePush()
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The intent that tapping the notification would send.
        val tap = shadowOf(shadowOf(nm).allNotifications.last().contentIntent).savedIntent
        assertEquals(LoginActivity::class.java.name, tap.component!!.className)
        Robolectric.buildActivity(LoginActivity::class.java, tap).setup()
        assertTrue(dialog().contains("اطلاعیه"))
        // The HTML tags must be gone from the shown text.
        assertTrue(dialog().contains("دفتر فردا تعطیل است"))
    }

    // ------------------------------------------------------------------ permissions asked at login

    private fun snackbar(activity: Activity): View? {
        // Children are searched last to first, so the most recently added snackbar is found first.
        fun find(v: View): View? = v.takeIf { it.id == R.id.snackbar_text }
            ?: (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView)
    }

    @Test
    fun loginTakesGrantedAndDeniedPermissions() {
        val login = launch() as LoginActivity
        // The request LoginActivity made from onCreate.
        val asked = shadowOf(login).lastRequestedPermission
        val perms = asked.requestedPermissions
        assertEquals(1, asked.requestCode)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECEIVE_SMS), perms.toList())
        // Builds a grant array with only the named permission denied, or none when it is null.
        fun answer(denied: String?) = login.onRequestPermissionsResult(1, perms,
            IntArray(perms.size) { if (perms[it] == denied) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED })

        shadowOf(app).grantPermissions(*perms)
        answer(null)
        idle()
        // All permissions granted: no new request and no snackbar.
        assertSame(asked, shadowOf(login).lastRequestedPermission)
        assertEquals(null, snackbar(login))

        // the camera is refused but may be asked again: asked again, and told why
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        // Refused but still askable, so the rationale flag is true.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        answer(Manifest.permission.CAMERA)
        idle()
        val again = shadowOf(login).lastRequestedPermission
        // A new request object shows the permissions were asked again.
        assertNotSame(asked, again)
        assertEquals(app.getString(R.string.snack_permission), (snackbar(login) as TextView).text.toString())

        // refused for good: no new request; the snackbar's action opens the app's settings page
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false)
        answer(Manifest.permission.CAMERA)
        idle()
        // With no rationale to show, no new request is made.
        assertSame(again, shadowOf(login).lastRequestedPermission)
        generateSequence { shadowOf(login).nextStartedActivity }.count() // the permission requests so far
        (snackbar(login)!!.parent as View).findViewById<View>(R.id.snackbar_action).tap()
        // The activity that the snackbar's action started, since earlier starts were drained
        // above.
        val settings = shadowOf(login).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.data.toString())
    }
}
