/*
 * Backs the login screen with permission checks, token expiry and claim storage, server message
 * and block dialogs, and focus animations for the credential fields. Every method works through
 * the Activity passed to the constructor and the PrefHelper built from it, so the session data
 * written by confirmLogin is what checkTokenExpire, checkMessage and history later read.
 * Permission handling runs checkPermissions first, then checkPermissionsResult with the system's
 * answer, which may re-request and shows a snackbar linking to the app's settings. loginAnimation
 * attaches one focus listener to both fields, and each focus change runs three 200 ms animations
 * on the two CardViews around the field.
 */
package ir.tortarex.chabokdriver.view.login

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.fasterxml.jackson.core.JsonParseException
import com.google.android.material.snackbar.Snackbar

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.JWTUtils
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.checkSinglePermission
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.isAbove
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.Dialogs
import ir.tortarex.chabokdriver.helpers.View.MessageWebViewHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.LoginApiClass
import ir.tortarex.chabokdriver.view.dialog.LocationPermissionDialog

import java.io.IOException
import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

import timber.log.Timber

/**
 * Its only state is context and pref; the Activity must stay alive for the dialogs, snackbars and
 * animations created here.
 */
class Controller(val context: Activity) {

    /**
     * Store for the token, expiry, uid, username, photo, credit and history; confirmLogin writes
     * these and the other members read them.
     */
    var pref: PrefHelper = PrefHelper(context)

    /**
     * Returns false and constructs a LocationPermissionDialog when isAbove(Q) holds and background
     * location is not granted; otherwise returns true, so callers can gate further work on the
     * result.
     */
    fun checkLocationPermissionApi30(): Boolean {
        return if (isAbove(Build.VERSION_CODES.Q) && !context.checkSinglePermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            LocationPermissionDialog(context)
            false
        } else {
            true
        }
    }

    fun checkTokenExpire(): Boolean {
        val token_exp: Long = pref.exp.toLong()
        // Compares in seconds, since a JWT exp is a Unix time in seconds; e.g. 5,500 ms becomes 5
        // s, so an exp of 6 is still valid and an exp of 5 is not.
        val sec = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)
        // A stored exp of -1 never counts as valid.
        return sec < token_exp && token_exp != -1L
    }

    fun checkMessage(intent: Intent) {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // Only intents with haveMessage set to true open a dialog; missing extras or a false
            // flag are just logged.
            if (bundle.getBoolean("haveMessage", false)) {
                Timber.e("massage done")
                // getInt falls back to 0 when messageId is absent, and the string extras may be
                // null, which showMessageDialog accepts.
                val messsageId = bundle.getInt("messageId")
                val message = bundle.getString("msg")
                val title = bundle.getString("title")
                val url = bundle.getString("url")
                showMessageDialog(url, messsageId, pref.uid, title, message)
            } else {
                Timber.e("haveMessage : %s", bundle.getBoolean("haveMessage", false))
            }
        } else {
            Timber.i("bundle is null")
        }
    }

    /**
     * Requests fine location, camera, both storage permissions and SMS receipt in one batch with
     * request code 1; checkPermissionsResult calls this again when it re-asks.
     */
    fun checkPermissions() {
        val permissionList: Array<String> = arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECEIVE_SMS
        )
        ActivityCompat.requestPermissions(context, permissionList, 1)
    }

    @Throws(IOException::class, JSONException::class)
    fun showBlock(response: Response<LoginApiClass?>) {
        try {
            // Expects the failed response's error body to be a JSON object with a message field;
            // malformed JSON or a missing message key raises JSONException, which ends in a fixed
            // toast instead of the dialog.
            val jsonObject: JSONObject? = JSONObject(response.errorBody()!!.string())
            val message = jsonObject!!.getString("message")
            blockWarningDialog(message)
        } catch (e: JSONException) {
            context.showToast("خطا, برای دانستن علت مسدودی با پشتیبانی تماس بگیرید")
        }
    }

    /**
     * Builds a dialog that ignores back presses and outside taps, so only its button closes it.
     * The title text comes from the layout; only its typeface is set here.
     */
    private fun blockWarningDialog(message: String) {
        val dialog = Dialog(context, R.style.MyDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_block_warning)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val titleView: TextView
        val messageView: TextView
        val button: Button
        titleView = dialog.findViewById(R.id.tv_title_dlg)
        messageView = dialog.findViewById(R.id.tv_message_dlg)
        button = dialog.findViewById(R.id.btn_dlg)
        button.typeface = ApplicationClass.boldTypeFace
        messageView.text = message
        titleView.typeface = ApplicationClass.boldTypeFace
        messageView.typeface = ApplicationClass.globTypeFace
        button.setOnClickListener {
            dialog.dismiss()
        }
        doOnTry({ dialog.show() })
    }

    fun checkPermissionsResult(view: View, permissions: Array<String>, grantResults: IntArray) {
        // permissions and grantResults are parallel arrays from the same request; an empty
        // grantResults, as when the request is interrupted, does nothing.
        if (grantResults.isNotEmpty()) {
            var allOk = true
            val builder = StringBuilder()
            for (i in permissions.indices) {
                val permission = permissions[i]
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // Collects each denied name as <name> for the log, e.g.
                    // <android.permission.CAMERA><android.permission.RECEIVE_SMS>.
                    builder.append("<").append(permission).append(">")
                    allOk = false
                }
            }
            if (allOk) {
                Timber.e("Permissions  OK")
            } else {
                Timber.e(builder.toString())
                // shouldShowRequestPermissionRationale is true when a permission was denied but
                // can still be asked for, and false when it was never asked or further prompts are
                // blocked.
                val result1 = context.shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION
                )
                val result2 = context.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
                val result3 = context.shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val text = context.getString(R.string.snack_permission)
                // If fine location, camera or write storage can still be asked for, the whole
                // batch is requested again and the snackbar shown; otherwise only the snackbar
                // appears, whose action opens the app's settings page. Read storage and SMS are
                // not consulted here.
                if (result1) {
                    checkPermissions()
                    showSnakePermission(view, text)
                } else if (result2) {
                    checkPermissions()
                    showSnakePermission(view, text)
                } else if (result3) {
                    checkPermissions()
                    showSnakePermission(view, text)
                } else {
                    showSnakePermission(view, text)
                }
                Timber.e(builder.toString())
            }
        }
    }

    /**
     * A non-empty url sends the message to MessageWebViewHelper; a null or empty url falls back to
     * the title and text dialog, so title and msg are unused when url is set.
     */
    fun showMessageDialog(url: String?, id: Int, uid: Int, title: String?, msg: String?) {
        if (url != null && url != "") {
            MessageWebViewHelper(context, url, uid, id)
        } else {
            Dialogs.MessageDialog(context, uid, id, title, msg)
        }
    }

    /**
     * Recomputed on every read from Helper.getAppVersion, wrapped in a fixed localized prefix.
     */
    val version: String
        get() {
            return String.format("نسخه %s", Helper.getAppVersion(context))
        }

    /**
     * Uses the configured terms link when configData has one, otherwise a built-in fallback link.
     */
    val tosLink: String
        get() {
            return if (ApplicationClass.configData.tos_link != null)
                ApplicationClass.configData.tos_link!!
            else "http://www.courier.example/tos-driver"
        }

    /**
     * The username last passed to confirmLogin.
     */
    val history: String
        get() {
            return pref.history
        }

    /**
     * Stores the token and its exp, username, uid, photo and credit claims read through JWTUtils,
     * so later checks see the new session. history takes the username argument, not the username
     * claim, and the two can differ.
     */
    fun confirmLogin(username: String, token: String) {
        pref.token = token
        val exp = JWTUtils.getItem("exp", token)
        pref.exp = (exp)
        val userName = JWTUtils.getItem("username", token)
        pref.username = (userName)
        val uid = JWTUtils.getItem("uid", token)
        // uid is the only claim converted to a number, since pref.uid is an Int.
        pref.uid = (uid).toInt()
        val photo = JWTUtils.getItem("photo", token)
        pref.photo = (photo)
        pref.credit = JWTUtils.getItem("credit", token)
        pref.history = (username)
    }

    /**
     * The snackbar is indefinite, so it stays until dismissed or replaced; its action opens the
     * system details page for this app, addressed by a package URI built from the app's own
     * package name.
     */
    private fun showSnakePermission(view: View, msg: String) {
        val snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_INDEFINITE)
                .setAction("تنظیمات") {
                    val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                }.setActionTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        val snackbarTextView: TextView = snackbar.view.findViewById(R.id.snackbar_text)
        val textAction: TextView = snackbar.view.findViewById(R.id.snackbar_action)
        snackbarTextView.typeface = ApplicationClass.globTypeFace
        textAction.typeface = ApplicationClass.boldTypeFace
        // getDimension returns pixels, and the textSize setter takes sp, so dividing by density
        // turns the pixels back into a scale-free number; e.g. 42 px at density 3.0 gives 14.
        snackbarTextView.textSize = context.resources.getDimension(R.dimen.Text_Small).toInt() / context.resources.displayMetrics.density
        textAction.textSize = context.resources.getDimension(R.dimen.Text_Small).toInt() / context.resources.displayMetrics.density
        // Lets the message wrap to as many as 10 lines.
        snackbarTextView.maxLines = 10
        snackbar.show()
    }

    /**
     * Both fields share one listener that branches on focus direction; each field must be the
     * direct child of a CardView nested in another CardView, or the casts in the animate methods
     * fail on the first focus change.
     */
    fun loginAnimation(et1: EditText, et2: EditText, baseColor: Int) {
        val onFocus: View.OnFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) animateOnFocus(v, baseColor)
            else animateOnFocusLost(v, baseColor)
        }
        et1.onFocusChangeListener = onFocus
        et2.onFocusChangeListener = onFocus
    }

    /**
     * Moves a field into its focused look: inner card from transparent to baseColor, outer card
     * from the edit-text background to white, and both corner radii from their normal to their
     * focused dimensions.
     */
    private fun animateOnFocus(v: View, baseColor: Int) {
        // firstContainer is the inner card holding the field, secondContainer the outer card
        // around it.
        val firstContainer: CardView = v.parent as CardView
        val secondContainer: CardView = firstContainer.parent as CardView
        // Radii are truncated to whole pixels before interpolation.
        val fCR1 = context.resources.getDimension(R.dimen.first_card_radius).toInt()
        val fCR2 = context.resources.getDimension(R.dimen.first_card_radius_on_focus).toInt()
        val sCR1 = context.resources.getDimension(R.dimen.second_card_radius).toInt()
        val sCR2 = context.resources.getDimension(R.dimen.second_card_radius_on_focus).toInt()
        val borderAnimationTransparent = ContextCompat.getColor(context, android.R.color.transparent)
        val etBackColor = ContextCompat.getColor(context, R.color.backgroundEditText)
        val whiteColor = ContextCompat.getColor(context, android.R.color.white)
        val borderAnim = ValueAnimator()
        borderAnim.setIntValues(borderAnimationTransparent, baseColor)
        borderAnim.setEvaluator(ArgbEvaluator())
        // ArgbEvaluator blends each colour channel separately, so the colour fades smoothly
        // instead of stepping through unrelated integer values.
        borderAnim.addUpdateListener { animation -> firstContainer.setCardBackgroundColor(animation.animatedValue as Int) }
        val editTextColorAnim = ValueAnimator()
        editTextColorAnim.setIntValues(etBackColor, whiteColor)
        editTextColorAnim.setEvaluator(ArgbEvaluator())
        editTextColorAnim.addUpdateListener { animation -> secondContainer.setCardBackgroundColor(animation.animatedValue as Int) }
        val borderRadiusAnim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // Computes CR2 + (CR1 - CR2)(1 - t), running from CR1 at t = 0 to CR2 at t = 1;
                // e.g. 16 and 8 at t = 0.25 give 8 + 6 = 14.
                firstContainer.radius = (fCR2 + ((fCR1 - fCR2) - (fCR1 - fCR2) * interpolatedTime).toInt()).toFloat()
                // The layout request after each radius change makes the card redraw on every
                // animation frame.
                firstContainer.requestLayout()
                secondContainer.radius = (sCR2 + ((sCR1 - sCR2) - interpolatedTime * (sCR1 - sCR2)).toInt()).toFloat()
                secondContainer.requestLayout()
            }

            // Tells the framework this animation alters the view's bounds.
            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        borderRadiusAnim.duration = 200
        borderAnim.duration = 200
        editTextColorAnim.duration = 200
        borderAnim.start()
        editTextColorAnim.start()
        // The radius animation is started on the inner card only, but its applyTransformation also
        // updates the outer card, so both radii move alongside the two colour animators over the
        // same 200 ms.
        firstContainer.startAnimation(borderRadiusAnim)
    }

    /**
     * Reverse of animateOnFocus: the inner card goes from baseColor to transparent and the outer
     * card from white to the edit-text background.
     */
    private fun animateOnFocusLost(v: View, baseColor: Int) {
        val firstContainer: CardView = v.parent as CardView
        val secondContainer: CardView = firstContainer.parent as CardView
        // The normal and focused dimensions are swapped into fCR1/fCR2 and sCR1/sCR2, so the same
        // formula as in animateOnFocus runs the radii from focused back to normal.
        val fCR1 = context.resources.getDimension(R.dimen.first_card_radius_on_focus).toInt()
        val fCR2 = context.resources.getDimension(R.dimen.first_card_radius).toInt()
        val sCR1 = context.resources.getDimension(R.dimen.second_card_radius_on_focus).toInt()
        val sCR2 = context.resources.getDimension(R.dimen.second_card_radius).toInt()

        val borderAnimationTransparent = ContextCompat.getColor(context, android.R.color.transparent)
        val whiteColor = ContextCompat.getColor(context, android.R.color.white)
        val etBackColor = ContextCompat.getColor(context, R.color.backgroundEditText)
        val borderAnim = ValueAnimator()
        borderAnim.setIntValues(baseColor, borderAnimationTransparent)
        borderAnim.setEvaluator(ArgbEvaluator())
        borderAnim.addUpdateListener { animation -> firstContainer.setCardBackgroundColor(animation.animatedValue as Int) }

        val editTextColorAnim = ValueAnimator()
        editTextColorAnim.setIntValues(whiteColor, etBackColor)
        editTextColorAnim.setEvaluator(ArgbEvaluator())
        editTextColorAnim.addUpdateListener { animation -> secondContainer.setCardBackgroundColor(animation.animatedValue as Int) }

        val borderRadiusAnim: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                firstContainer.radius = (fCR2 + ((fCR1 - fCR2) - (fCR1 - fCR2) * interpolatedTime).toInt()).toFloat()
                firstContainer.requestLayout()
                secondContainer.radius = (sCR2 + ((sCR1 - sCR2) - interpolatedTime * (sCR1 - sCR2)).toInt()).toFloat()
                secondContainer.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        borderRadiusAnim.duration = 200
        borderAnim.duration = 200
        editTextColorAnim.duration = 200
        borderAnim.start()
        editTextColorAnim.start()
        firstContainer.startAnimation(borderRadiusAnim)
    }
}
