/*
 * Collects the app's Kotlin extension helpers and top-level functions. They cover screen
 * navigation, styled toasts, dialer and map intents, RecyclerView and fragment setup, connectivity
 * and permission checks, system settings screens, view animations, RxJava timing, date formatting
 * and multipart request building. Most Android helpers are extensions on Context, Activity, View
 * or ImageView, so callers use them on whatever they hold. Many helpers wrap risky intent launches
 * in doOnTry, which swallows the exception and runs a fallback toast. The delay helpers and
 * networkSchedulers share one threading rule: the work is subscribed on the IO scheduler and the
 * result is delivered on the Android main thread.
 */
@file:JvmName("ExtensionsUtils")

package ir.tortarex.chabokdriver.helpers.Kotlin

import android.Manifest
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass

import java.io.File
import java.io.FileNotFoundException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

/**
 * Starts the target activity and, by default, finishes the current one, so Back does not return
 * here; pass finish = false to keep it on the stack.
 */
fun <T> Activity.goTo(cls: Class<T>, finish: Boolean = true) {
    val i = Intent(this, cls)
    startActivity(i)
    if (finish) finish()
}

fun Activity.showToast(msg: String) = this.showBaseToast(msg, true)
fun Fragment.showToast(msg: String) = requireContext().showToast(msg)
fun Context.showToast(msg: String) = this.showBaseToast(msg, true)
fun Context.showRedToast(msg: String) = this.showBaseToast(msg, true, red = true)
/**
 * A custom toast is shown only when show_custom is true and the context is an AppCompatActivity,
 * since the custom layout is inflated from the activity. Any other context falls back to a plain
 * system toast and logs an error. The showToast variants always pass true, and red switches the
 * text color resource.
 */
fun Context.showBaseToast(msg: String, show_custom: Boolean = false, length: Int = Toast.LENGTH_LONG, red: Boolean = false) {
    if (show_custom) {
        if (this is AppCompatActivity) {
            Toast(this).showCustomToast(this, msg, length, if (red) R.color.red else R.color.colorPrimaryDark1)
        } else {
            Timber.e("it's not activity for show custom toast")
            Toast.makeText(this, msg, length).show()
        }

    } else {
        Toast.makeText(this, msg, length).show()
    }
}

/**
 * Replaces the toast's view with the inflated toast_layout, colors its message from a color
 * resource id, and pins it to the top with a 40 px vertical offset.
 */
fun Toast.showCustomToast(activity: Activity, message: String, length: Int, textColor: Int) {

    val toastLayout = activity.layoutInflater.inflate(R.layout.toast_layout, activity.findViewById<ViewGroup>(R.id.lnrToastContainer))
    val tvMessage = toastLayout.findViewById<TextView>(R.id.tv_message)

    tvMessage.setTextColor(activity.getColorR(textColor))

    tvMessage.text = message

    this.setGravity(Gravity.TOP, 0, 40)

    this.duration = length

    this.view = toastLayout

    this.show()
}


/**
 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed. A
 * null number shows a toast and leaves the lambda early through return@doOnTry. Any exception
 * while launching, such as having no dialer, runs the fallback toast.
 */
fun Context.callToMobile(number: String?) = doOnTry({

    if (number == null) {
        showToast("شماره ای یافت نشد")
        return@doOnTry
    }

    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$number")
    startActivity(intent)

}) {
    showToast("دستگاه شما پشتیبانی نمی کند")
}


//views
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    // With attachToRoot false, the view is returned unattached but gets layout params from this
    // parent, as a RecyclerView adapter needs.
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

fun RecyclerView.init(lm: RecyclerView.LayoutManager) {
    // Fixed size tells the RecyclerView that adapter changes do not resize it, so it skips
    // relayout of the list itself.
    setHasFixedSize(true)
    layoutManager = lm
}

fun <T> RecyclerView.getAdp(): T {
    // The cast is unchecked; T is whatever the caller asks for, so a wrong type fails where the
    // result is used.
    return this.adapter as T
}

fun RecyclerView.init(isVertical: Boolean = true) {
    setHasFixedSize(true)
    vertical(isVertical)
}

fun RecyclerView.vertical(isVertical: Boolean) {
    // Vertical uses the default LinearLayoutManager; horizontal is not reversed.
    if (isVertical) layoutManager = LinearLayoutManager(context)
    else layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
}

fun FragmentManager.changeTo(
        container: Int,
        fragment: Fragment,
        addToBackStack: Boolean = true,
        animationGravity: Int = Gravity.END,
        addToContainer: Boolean = false,
        sharedElements: HashMap<View, String>? = null
) {

    // Builds one fragment transaction. The back-stack entry, animations, shared elements and the
    // add or replace step are all recorded before the single commit at the end.
    val transaction = beginTransaction()
    if (addToBackStack) transaction.addToBackStack(null)

    // The four animations are enter, exit, popEnter and popExit. START slides the new fragment in
    // from the left and reverses on Back; END and any other value slide it in from the right.
    when (animationGravity) {
        Gravity.START -> transaction.setCustomAnimations(R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_left)
        Gravity.END -> transaction.setCustomAnimations(R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right)
        else ->
            transaction.setCustomAnimations(R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right)
    }

    // Shared elements are added only on Lollipop or later, and each map value must be non-null
    // because of the !! below.
    if (sharedElements != null && isAbove(Build.VERSION_CODES.LOLLIPOP))
        sharedElements.forEachR { view, s ->

            transaction.addSharedElement(view, s!!)
        }

    // Add keeps the current fragment under the new one in the container; replace removes it.
    if (addToContainer)
        transaction.add(container, fragment)
    else
        transaction.replace(container, fragment)

    transaction.commit()


}

fun TextView.changeFont() {
    // Loads the font from assets on every call; the file must exist under assets/font or
    // createFromAsset throws.
    typeface = Typeface.createFromAsset(context.assets, "font/IRANSansMobile.ttf")
}

fun TextView.changeFontBold() {
    typeface = Typeface.createFromAsset(context.assets, "font/IRANSansMobileBold.ttf")
}

//extra func
fun startRouting(activity: Activity, lat: Double, lng: Double) {
    // Builds a maps URL with the destination as daddr and lets the user choose the app through a
    // chooser; if launching throws, a toast shows the mapsNotSuppors string.
    doOnTry({
        // Create a Uri from an intent string. Use the result to create an Intent.
        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?daddr=$lat,$lng")

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // Try to invoke the intent.
        activity.startActivity(Intent.createChooser(mapIntent, "انتخاب برنامه برای مسیریابی"))

    }) {
        activity.showToast(activity.getString(R.string.mapsNotSuppors))
    }
}

//try catch
fun doOnTry(func: () -> Unit, onCatch: (() -> Unit)? = null) {
    // Catches Exception only, so Errors still propagate. The stack trace is printed, then onCatch
    // runs if one was given.
    try {
        func()
    } catch (e: Exception) {
        e.printStackTrace()
        onCatch?.invoke()
    }
}

//sdk
fun isAbove(i: Int): Boolean {
    // Inclusive: true when the device API level equals i.
    return Build.VERSION.SDK_INT >= i
}

fun isBelow(i: Int): Boolean {
    // Also inclusive, so isAbove(i) and isBelow(i) are both true on API level i.
    return Build.VERSION.SDK_INT <= i
}

//others
fun getDimenForView(context: Context, id: Int): Int {
    val res = context.resources
    val density = res.displayMetrics.density
    // getDimension returns pixels, and dividing by density converts back to dp, truncated to Int.
    // For example, a 24dp dimension on a density-2.0 screen gives 48 px / 2 = 24.
    return ((res.getDimension(id) / density).toInt())
}

/**
 * Upstream work runs on the IO thread pool and downstream callbacks on the main thread, so
 * subscribers may touch views.
 */
fun <T> Observable<T>.networkSchedulers(): Observable<T> = this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Zips each item with an interval tick and keeps only the item. Items are therefore released no
 * faster than one per interval: with 500 ms, three ready items come out at about 500, 1000 and
 * 1500 ms.
 */
fun <T> Observable<T>.delayEach(interval: Long, timeUnit: TimeUnit) =
        Observable.zip(this, Observable.interval(interval, timeUnit), BiFunction<T, Long, T> { t1, _ -> t1 })!!

//context checks
fun Context.checkGps(): Boolean {
    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // True when either the network or the GPS location provider is on, so network-only location
    // also counts.
    return lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

fun Context.checkWifi(): Boolean {
    // Asks the application context, so the WifiManager is not tied to an activity's lifetime.
    return (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
}

fun Context.checkInternet(): Boolean {
    val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no default network, which yields false.
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null && activeNetworkInfo.isConnected
}

fun Context.checkPermissions(gps: Boolean = false, camera: Boolean = false, read_storage: Boolean = false,
                             write_storage: Boolean = false, s: String? = null): Boolean {

    // Only the first true flag is checked, in this order: gps, camera, read_storage,
    // write_storage, then the custom permission string s. With no flag and no string, an error is
    // logged and false is returned.
    if (gps) {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PermissionChecker.PERMISSION_GRANTED)
            return true
    } else if (camera) {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED)
            return true
    } else if (read_storage) {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED)
            return true
    } else if (write_storage) {
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PermissionChecker.PERMISSION_GRANTED)
            return true
    } else if (s != null) {
        if (PermissionChecker.checkSelfPermission(this, s) == PermissionChecker.PERMISSION_GRANTED)
            return true
    } else {
        Timber.e("WRONG DATA IN CHECK PERMISSION")
    }

    return false
}

/**
 * Before Marshmallow there is no overlay permission to grant, so the check passes outright.
 */
fun Context.checkDrawOnTopPermission(): Boolean = !isAbove(Build.VERSION_CODES.M) || Settings.canDrawOverlays(this)

fun Context.showGpsSettings() {

    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    // NEW_TASK lets this start from a non-activity context such as a service.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}


fun Context.showDrawOnTopSettings() {
    // The package: URI opens the overlay permission page for this app rather than the global list.
    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${packageName}"))
    startActivity(intent)
}

fun Context.showInternetSettings() {

    val intent = Intent()
    intent.action = Settings.ACTION_DATA_ROAMING_SETTINGS
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.showWifiSettings() {

    val intent = Intent()
    intent.action = Settings.ACTION_WIFI_SETTINGS
    startActivity(intent)
}

fun Context.showDateAndTimeSettings() {
    val intent = Intent(Settings.ACTION_DATE_SETTINGS)
    startActivity(intent)
}

fun Context.showPowerSavingMode() {
    // Some devices have no battery saver screen, so ActivityNotFoundException is caught and the
    // user is told to change it by hand.
    try {
        val intent = Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS)
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        Timber.e(e)
        showToast("این تنظیمات در تلفن همراه شما موجود نیست! به صورت دستی آن را تغییر دهید")
    }
}

fun Context.showAppPermissionSettings() {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Opens this app's details page, where the user can grant permissions that were permanently
    // denied.
    intent.data = Uri.fromParts("package", packageName, null)
    startActivity(intent)
}

//dialogs ext
fun Dialog.basicConfig(contentView: Int, cancellable: Boolean = true) {
    // The title feature must be requested before setContentView, or the window rejects it. The
    // transparent ColorDrawable(0) lets the layout's own shape show instead of the default dialog
    // frame.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setCanceledOnTouchOutside(cancellable)
    setCancelable(cancellable)
    setContentView(contentView)
    window?.setBackgroundDrawable(ColorDrawable(0))
}

fun ImageView.rotateAnimation() {
    // Spins once counterclockwise, from 360 to 0 degrees, around the view's center over one
    // second.
    val rotate = RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
    rotate.duration = 1000
    startAnimation(rotate)

    setAnimation(rotate)

}

fun ImageView.setTintColorWithAnimation(fromColor: Int, toColor: Int, duration: Long = 300) {
    // Animates a fraction from 0 to 1, and each frame ArgbEvaluator blends the two resolved
    // colors. At fraction 0.5 the tint is halfway between them, applied with SRC_IN so only the
    // image's opaque pixels are colored.
    val colorAnimation = ValueAnimator.ofFloat(0f, 1f)
    colorAnimation.addUpdateListener { animator ->
        val fraction: Float = animator.animatedValue as Float
        val animatedColor = ArgbEvaluator().evaluate(
                fraction,
                ContextCompat.getColor(context, fromColor),
                ContextCompat.getColor(context, toColor)
        )
        this.setColorFilter(animatedColor as Int, PorterDuff.Mode.SRC_IN)
    }
    colorAnimation.duration = duration // milliseconds
    colorAnimation.start()
}

fun ImageView.setTint(color: Int) {
    this.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}

fun ImageView.removeTint() {
    // Clears only the tint list; a color filter set by setTint or setTintColorWithAnimation is a
    // separate setting and is not reset here.
    ImageViewCompat.setImageTintList(this, null)
}

fun ImageView.setImageWithAnimation(resId: Int, duration: Long = 100) {
    // Fades out, swaps the image when the fade ends, then fades back in, so the whole change takes
    // twice the duration: 200 ms by default.
    this.animate().setDuration(duration)
            .alpha(0f)
            .withEndAction {
                this.setImageResource(resId)
                this.animate().setDuration(duration)
                        .alpha(1f)
            }
}

fun Activity.setEventBus(register: Boolean) {

    // The isRegistered checks make repeated register or unregister calls from lifecycle methods do
    // nothing instead of failing in EventBus.
    if (register) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    } else {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }
}

fun <T, V> HashMap<T, V>.forEachIndexedR(doOnEach: (T, V?, Int) -> Unit) {
    // The index follows the HashMap's key iteration order, which is not insertion order.
    var i = 0
    this.keys.forEach {
        doOnEach.invoke(it, get(it), i)
        i += 1
    }
}

fun <T, V> HashMap<T, V>.forEachR(doOnEach: (T, V?) -> Unit) {
    this.keys.forEach {
        doOnEach.invoke(it, get(it))
    }
}

fun <T, V> HashMap<T, V>.getKeyByIndex(index: Int): T? {
    // Copies the keys to a list on each call, so the index follows the same iteration order as
    // forEachIndexedR.
    if (this.isEmpty()) return null

    return this.keys.toList()[index]
}

fun <T, V> HashMap<T, V>.getValueByIndex(index: Int): V? {
    if (this.isEmpty()) return null

    // Values are listed in key iteration order, so the same index gives a matching key and value
    // pair.
    return this.values.toList()[index]
}

fun View.dropDownAnimation(dropDown: Boolean) {

    // dropDown true rotates from 180 back to 0 degrees; false turns the view upside down.
    // fillAfter keeps the end angle after the animation stops.
    val rotate = if (dropDown) {
        RotateAnimation(180f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
    } else {
        RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
    }

    rotate.fillAfter = true
    rotate.duration = 300

    startAnimation(rotate)
}

/**
 * Groups digits by the device locale, so 1234567 becomes "1,234,567" in an English locale.
 */
fun Long.toMoneyString(): String = NumberFormat.getNumberInstance(Locale.getDefault()).format(this)

fun Int.toMoneyString(): String = this.toLong().toMoneyString()

@SuppressLint("SimpleDateFormat")
private fun String.getDate(): Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)

fun String.getPersianDate(): String {

    val date = this.getDate()
    val persianCalendar = PersianCalendar()
    // Converts the parsed instant into the Persian calendar and returns the library's long date
    // text.
    persianCalendar.time = date
    return persianCalendar.persianLongDate
}

fun String.getPersianTime(): String {

    val date = this.getDate()
    val calendar = Calendar.getInstance()
    calendar.time = date


    // Uses the 24-hour field, and the minute is zero-padded: a time part of 09:05:30 gives "9:05".
    val hour = calendar[Calendar.HOUR_OF_DAY]

    val minute = calendar[Calendar.MINUTE]

    return String.format(Locale.getDefault(), "%d:%02d", hour, minute)
}

fun View.visibleByBoolean(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.inVisibleByBoolean(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun List<OrderClass>.getByOrderId(orderId: Int): OrderClass? {
    // Returns the first order whose id matches, or null when none does or the list is empty.
    for (i in this) {

        if (i.id == orderId)
            return i
    }

    return null
}

fun Context.getColorR(color: Int): Int = ContextCompat.getColor(this, color)

fun Context.getDrawableR(drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

/**
 * Checks one arbitrary permission, unlike checkPermissions, which picks one by flag.
 */
fun Context.checkSinglePermission(permission: String): Boolean = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

/**
 * The timer emits once after the duration in milliseconds. Through networkSchedulers, func runs on
 * the main thread. Disposing the returned Disposable before then cancels the call.
 */
fun Activity.delay(duration: Long, func: () -> Unit): Disposable = Observable.timer(duration, TimeUnit.MILLISECONDS)
        .networkSchedulers()
        .subscribe({
            func.invoke()
        }, {
            it.printStackTrace()
        })

/**
 * Same as the Activity version for any Context; the Disposable return type is inferred.
 */
fun Context.delay(duration: Long, func: () -> Unit) = Observable.timer(duration, TimeUnit.MILLISECONDS)
        .networkSchedulers()
        .subscribe({
            func.invoke()
        }, {
            it.printStackTrace()
        })


fun TextView.boldString(boldWorld: String, color: Int = R.color.colorPrimary) {

    // Colors the first match of boldWorld from its start to its end. If the word is absent,
    // indexOf gives -1, setSpan throws, and doOnTry swallows the error, so the text stays
    // unchanged.
    doOnTry({

        val text = this.text
        val index = text.indexOf(boldWorld)
        val empRef = index + boldWorld.length

        val str = Spannable.Factory.getInstance().newSpannable(this.text)
        str.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), index, empRef, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


        this.text = str
    })

}

fun Context.copyTextToClipboard(textToCopy: String) {

    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // The label "text" is only a description for the clip; the copied content is textToCopy.
    val myClip = ClipData.newPlainText("text", textToCopy)
    clipboard.setPrimaryClip(myClip)
}

@SuppressLint("ObsoleteSdkInt")
fun File.getRequestPartBody(fieldName: String): MultipartBody.Part {

    // Streams the file as the body of one form field, using the file's own name as the part's
    // filename.
    val requestFile = RequestBody.create(MediaType.parse("*multipart/form-data*"), this)

    return MultipartBody.Part.createFormData(fieldName, this.name, requestFile)
}

@Throws(FileNotFoundException::class)
fun Uri.getRequestPartBody(context: Context, fieldName: String, fileName: String): MultipartBody.Part {

    val dataType = MediaType.parse("*multipart/form-data*")

    // Reads the whole content into memory. The !! throws if the resolver returns no stream, and
    // openInputStream throws FileNotFoundException for a missing Uri.
    val imageArr = context.contentResolver.openInputStream(this)?.readBytes()!!
    return MultipartBody.Part.createFormData(
            fieldName,
            fileName,
            RequestBody.create(dataType, imageArr))

}


/**
 * Wraps a plain value as a text/plain part, for sending non-file fields in the same multipart
 * request.
 */
fun String.getRequestBody(): RequestBody = RequestBody.create(
        MediaType.parse("text/plain"),
        this
)

@Deprecated("use showRouteOnMap")
fun Context.showRouteOnMapOld(lat: Double, lng: Double) {
    doOnTry({
        // Create a Uri from an intent string. Use the result to create an Intent.
        val gmmIntentUri = Uri.parse("https://maps.google.com/maps?daddr=$lat,$lng")

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // Try to invoke the intent.
        this.startActivity(Intent.createChooser(mapIntent, "انتخاب برنامه برای مسیریابی"))

    }) {
        showToast(getString(R.string.mapsNotSuppors))
    }
}

fun Context.showRouteOnMap(lat: Double, lng: Double) {
    doOnTry({
        // The q parameter asks the map app to drop a marker at the same coordinates it centers on,
        // and the chooser lets the user pick which app opens it.
        val uri = "geo:$lat,${lng}?q=$lat,$lng"
        val gmmIntentUri = Uri.parse(uri)

        this.startActivity(Intent.createChooser(
                Intent(Intent.ACTION_VIEW, gmmIntentUri),
                "انتخاب برنامه برای مسیریابی"))

    }) {
        showToast(getString(R.string.mapsNotSuppors))
    }
}

fun Context.vibrate(array: LongArray) {
    val v: Vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    if (isAbove(Build.VERSION_CODES.O)) {
        v.vibrate(VibrationEffect.createWaveform(array, -1)); // "-1" == Don't repeat
    } else {
        v.vibrate(array, -1); // "-1" == Don't repeat
    }
}

fun ImageView.loadPicasso(url: String?) {
    // On a failed load the border_bg drawable is shown in place of the image.
    Picasso.get()
            .load(url)
            .error(R.drawable.border_bg)
            .into(this)
}
