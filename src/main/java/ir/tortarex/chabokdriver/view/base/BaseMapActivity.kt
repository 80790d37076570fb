/*
 * Base class for map screens that bundles helpers subclasses call themselves: guarded EventBus
 * registration, the shared GPS and network status receivers, pruning day-old files from two
 * external-storage folders, lock-screen display, and fetching the messaging token to store and
 * forward it. Two animation routines switch between a small trigger view and a larger panel by
 * running a circular reveal, an arc-shaped slide and a fade of the trigger together in one
 * AnimatorSet. Apart from attachBaseContext it overrides no lifecycle method, so pairing register
 * and unregister calls is left to the subclass.
 */
package ir.tortarex.chabokdriver.view.base

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewAnimationUtils
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import io.github.inflationx.viewpump.ViewPumpContextWrapper

import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.helpers.GpsStatusReceiver
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.NetworkStatusReceiver
import ir.tortarex.chabokdriver.helpers.View.Anim.AnimUtils
import ir.tortarex.chabokdriver.helpers.View.Anim.GravityArcMotion
import ir.tortarex.chabokdriver.helpers.View.Dialogs
import ir.tortarex.chabokdriver.service.LocationService
import ir.tortarex.chabokdriver.view.main.sendTokenRetro

import java.io.File
import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

abstract class BaseMapActivity : AppCompatActivity() {
    /**
     * Checks the package names in order; getLaunchIntentForPackage returns null when a package has
     * no launchable activity, so the dialog is shown for the first match and the loop stops,
     * giving at most one dialog per call.
     */
    fun manegeSimilarApp() {
        val packageNames = arrayOf("cab.snapp.driver", "com.alopeyk.courier")
        for (packageName in packageNames) {
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                Dialogs.SimilarAppDialog(this, packageName)
                break
            }
        }
    }

    /**
     * Acts on the activity passed in, not necessarily this one; the isRegistered guard lets this
     * run when nothing is registered.
     */
    fun unregisterEventBus(activity: Activity) {
        if (EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity)
        }
    }

    /**
     * EventBus.register throws for a subscriber that is already registered, so the check makes
     * repeated calls harmless.
     */
    fun registerEventBus(activity: Activity) {
        if (!EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity)
        }
    }

    /**
     * Both receivers come from getInstance singletons, and the same instances are what the
     * unregister method removes; if the first registerReceiver throws, the second line is skipped.
     */
    fun registerGpsAndNetworkStateListener() {
        try {
            registerReceiver(GpsStatusReceiver.getInstance(), IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
            registerReceiver(NetworkStatusReceiver.getInstance(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered;
     * the catch keeps an unmatched call from crashing, and a throw on the GPS receiver skips the
     * network one.
     */
    fun unRegisterGpsAndNetworkStateListener() {
        try {
            unregisterReceiver(GpsStatusReceiver.getInstance())
            unregisterReceiver(NetworkStatusReceiver.getInstance())
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
    }

    val isMyServiceRunning: Boolean
        get() = LocationService.isRunning

    fun tryToRemoveOldFiles() {
        val context: Context = this
        val readExternalStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        // 0 is the value of PackageManager.PERMISSION_GRANTED; without the grant nothing is
        // deleted and only the returned code is logged, which is -1 when denied.
        if (readExternalStoragePermission == 0) {
            removeOldFiles(File(Environment.getExternalStorageDirectory().toString() + File.separator + "ShipNow/photos/"))
            removeOldFiles(File(Environment.getExternalStorageDirectory().toString() + File.separator + "ShipNow/voice/"))
        } else {
            Timber.e("Rstack check READ_EXTERNAL_STORAGE permission $readExternalStoragePermission")
        }
    }

    /**
     * this function delete old files from sd card
     *
     * @param dir File
     */
    fun removeOldFiles(dir: File) {
        try {
            if (dir.exists()) {
                val listOfFiles: List<File> = Helper.getAllFilesInDir(dir)
                val calendar = Calendar.getInstance()
                // The cutoff is 24 hours before now: at 10:00 it is 10:00 the previous day, so a
                // file modified at 09:59 yesterday is deleted and one from 10:01 is kept.
                calendar.add(Calendar.HOUR, -24)
                for (file in listOfFiles) {
                    // File.lastModified returns 0 when the time cannot be read, and Date(0) is
                    // before any cutoff, so such entries also go to delete; a failed delete is
                    // only logged and the loop continues.
                    if (Date(file.lastModified()).before(calendar.time)) {
                        if (!file.delete()) Timber.e("file.delete() failed")
                    }
                }
            }
        } catch (e: RuntimeException) {
            // A SecurityException from file access is a RuntimeException and lands here; the same
            // permission message is logged whatever the cause.
            e.printStackTrace()
            Timber.e("Rstack check READ_EXTERNAL_STORAGE permission")
        }
    }

    /**
     * Enables the manifest component for the given class; the setting persists across restarts,
     * and DONT_KILL_APP keeps the app process running while the change is applied.
     */
    fun <T> enableBroadcastReceiver(cls: Class<T>) {
        val componentName = ComponentName(this, cls)
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
    }

    /**
     * Shows expandView out of collapseView or folds it back: when Helper.isAboveApi accepts
     * LOLLIPOP, a circular reveal, an arc slide and a fade run together for 250 ms, otherwise
     * plain ViewPropertyAnimator fades and scales of the same length.
     */
    fun handleOrderDetailsAnimations(collapseView: View, expandView: View, makeItVisible: Boolean) {
        if (Helper.isAboveApi(Build.VERSION_CODES.LOLLIPOP)) {

            //out variables
            val animator: Animator
            // Set the pivot point for SupportAnimator
            var translationX = (collapseView.left + collapseView.right) / 2
            var translationY = (collapseView.top + collapseView.bottom) / 2

            translationY = translationY - expandView.top

            // Define the position of the child menu items in its parent
            translationX = translationX - expandView.width / 2
            // Worked example with expandView.left at 0: collapseView spanning left 100, right 200,
            // top 500, bottom 600 has center (150, 550); an expandView at top 300 sized 400 by 200
            // gets translation (150 - 200, 550 - 300 - 100) = (-50, 150), putting its center
            // there.
            translationY = translationY - expandView.height / 2

            expandView.translationX = translationX.toFloat()
            expandView.translationY = translationY.toFloat()

            val duration = 250

            // Create the circular reveal supportAnimator
            animator = if (makeItVisible) {
                // Made visible before the reveal so there is something to clip; on hide it stays
                // visible until createRevealForGone's end listener sets GONE.
                expandView.visibility = View.VISIBLE
                createRevealForVisible(collapseView, expandView, duration.toLong())
            } else {
                // Create the reverse circular reveal supportAnimator
                createRevealForGone(collapseView, expandView, duration.toLong())
            }

            // Create the arc motion for the menu items
            val motion = GravityArcMotion()
            motion.setMinimumVerticalAngle(70f)

            // Create a translation object
            val scaleSize = 0.0f
            // Showing slides the view along the arc from the offset above to translation 0,0, its
            // laid-out place; hiding runs the reverse, from 0,0 back to the offset.
            val path = if (makeItVisible) motion.getPath(translationX.toFloat(), translationY.toFloat(), scaleSize, scaleSize) else motion.getPath(scaleSize, scaleSize, translationX.toFloat(), translationY.toFloat())
            val pathAnimator: ObjectAnimator = ObjectAnimator.ofFloat(expandView, View.TRANSLATION_X, View.TRANSLATION_Y, path).setDuration(duration.toLong())
            var alphaAnimator: ObjectAnimator? = null
            alphaAnimator = if (makeItVisible) {
                // 250 / 4.16666 is about 60.0, so collapseView fades out in 60 ms at the start of
                // the show, while on hide it fades back in over the full 250 ms.
                ObjectAnimator.ofFloat(collapseView, View.ALPHA, 0f).setDuration((duration / 4.16666f).toLong())
            } else {
                ObjectAnimator.ofFloat(collapseView, View.ALPHA, 1f).setDuration(duration.toLong())
            }
            // After the short fade collapseView is set GONE; on hide it becomes VISIBLE at the
            // fade's start so the fade-in can be seen.
            if (makeItVisible) {
                alphaAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        collapseView.visibility = View.GONE
                    }
                })
            } else {
                alphaAnimator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationEnd(animation)
                        collapseView.visibility = View.VISIBLE
                    }
                })
            }

            // Set up the animator together on a set
            val animatorSet = AnimatorSet()
            // An interpolator set on the AnimatorSet is applied to each child animator, so all
            // three share one easing.
            animatorSet.interpolator = AnimUtils.getFastOutSlowInInterpolator(this)
            animatorSet.playTogether(animator, pathAnimator, alphaAnimator)
            // Finally start the animation
            animatorSet.start()
        } else {
            // Fallback without reveal: showing restores alpha, scale and translation to identity
            // values; hiding shrinks expandView to scale 0 while shifting it up and left by half
            // its size, then sets GONE.
            if (makeItVisible) {
                expandView.animate().alpha(1f).translationY(0f).translationX(0f).scaleX(1f).scaleY(1f).setDuration(250).withStartAction {
                    expandView.visibility = View.VISIBLE
                }
                collapseView.animate().alpha(0f).setDuration(250).withEndAction { collapseView.visibility = View.GONE }
            } else {
                expandView.animate().alpha(0f).translationY((-expandView.height / 2).toFloat()).translationX((-expandView.width / 2).toFloat()).scaleX(0f).scaleY(0f).setDuration(250).withEndAction { expandView.visibility = View.GONE }
                collapseView.animate().alpha(1f).setDuration(250).withEndAction { collapseView.visibility = View.VISIBLE }
            }
        }
    }

    fun createRevealForVisible(collapseView: View, expandView: View, duration: Long): Animator {

        // Half the diagonal lets the circle cover the whole view: 400 by 200 gives hypot(200, 100)
        // = 223.6, truncated by toInt to 223.
        val finalRadius = Math.hypot((expandView.width / 2).toDouble(), (expandView.height / 2).toDouble()).toInt().toFloat()
        val animator = ViewAnimationUtils.createCircularReveal(expandView, expandView.width / 2, expandView.height / 2, (collapseView.width / 2).toFloat(), finalRadius)
        animator.duration = duration
        return animator
    }

    fun createRevealForGone(collapseView: View, expandView: View, duration: Long): Animator {
        val finalRadius = Math.hypot((expandView.width / 2).toDouble(), (expandView.height / 2).toDouble()).toInt().toFloat()
        // Shrinks from the full radius to a quarter of collapseView's width; the reveal clip stops
        // applying once the animation ends, so the listener sets GONE to keep the view hidden.
        val animator = ViewAnimationUtils.createCircularReveal(expandView, expandView.width / 2, expandView.height / 2, finalRadius, (collapseView.width / 4).toFloat())
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                expandView.visibility = View.GONE
            }
        })
        animator.duration = duration
        return animator
    }

    /**
     * Applies to the activity passed in; the API check picks the Activity methods or the matching
     * window flags, both showing it over the lock screen and turning the screen on.
     */
    fun setOnLockShow(activity: Activity) {
        if (Helper.isAboveApi(Build.VERSION_CODES.O_MR1)) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
    }

    /**
     * Same geometry and arc slide as handleOrderDetailsAnimations but 300 ms and with no API
     * check, so the show path's ViewAnimationUtils call needs API 21 or higher; hiding drops,
     * fades and slightly shrinks fabExpand instead of a reveal.
     */
    fun doFabExpand(context: Activity, fab: View, fabExpand: View, visible: Boolean) {

        //out variables
        var translationX: Int
        var translationY: Int
        val duration = 300
        val animator: Animator

        // Set the pivot point for SupportAnimator
        translationX = (fab.left + fab.right) / 2
        translationY = (fab.top + fab.bottom) / 2

        translationY = translationY - fabExpand.top

        // Define the position of the child menu items in its parent
        translationX = translationX - fabExpand.width / 2
        translationY = translationY - fabExpand.height / 2

        fabExpand.translationX = translationX.toFloat()
        fabExpand.translationY = translationY.toFloat()

        // Create the circular reveal supportAnimator
        if (visible) {
            fabExpand.visibility = View.VISIBLE
            animator = ViewAnimationUtils.createCircularReveal(fabExpand, fabExpand.width / 2,
                    fabExpand.height / 2, (fab.width / 2).toFloat(),
                    Math.hypot((fabExpand.width / 2).toDouble(), (fabExpand.height / 2).toDouble())
                            .toInt().toFloat())
        } else {
            val set = AnimatorSet()
            // Ends half a height below the current offset, e.g. translationY 150 with height 200
            // ends at 250; only an end value is given, so the start is read from the view.
            val translationAnimator = ObjectAnimator.ofFloat(fabExpand, View.TRANSLATION_Y, fabExpand.translationY + fabExpand.height * 0.5f)
            val alphaAnimator = ObjectAnimator.ofFloat(fabExpand, View.ALPHA, 1f, 0f)
            val scaleXAnimator = ObjectAnimator.ofFloat(fabExpand, View.SCALE_X, 1f, 0.9f)
            val scaleYAnimator = ObjectAnimator.ofFloat(fabExpand, View.SCALE_Y, 1f, 0.9f)
            set.playTogether(translationAnimator, alphaAnimator, scaleXAnimator, scaleYAnimator)
            set.setDuration(duration.toLong())
            // Alpha and scale go back to 1 while the view is GONE, so the next show starts from
            // full size and opacity.
            set.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    fabExpand.visibility = View.GONE
                    fabExpand.alpha = 1f
                    fabExpand.scaleX = 1f
                    fabExpand.scaleY = 1f
                }
            })
            animator = set
        }

        // Create the arc motion for the menu items
        val motion = GravityArcMotion()
        motion.setMinimumVerticalAngle(70f)

        // Create a translation object
        val scaleSize = 0.0f
        val path = if (visible) motion.getPath(translationX.toFloat(), translationY.toFloat(),
                scaleSize, scaleSize)
        else motion.getPath(scaleSize, scaleSize, translationX.toFloat(),
                translationY.toFloat())
        val pathAnimator = ObjectAnimator.ofFloat(fabExpand, View.TRANSLATION_X, View.TRANSLATION_Y, path).setDuration(duration.toLong())

        val alphaAnimator: ObjectAnimator = if (visible) {
            // 300 / 5 gives a 60 ms fade of fab on show.
            ObjectAnimator.ofFloat(fab, View.ALPHA, 0f).setDuration((duration / 5).toLong())
        } else {
            ObjectAnimator.ofFloat(fab, View.ALPHA, 1f).setDuration(duration.toLong())
        }
        if (visible) {
            alphaAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    fab.visibility = View.GONE
                }
            })
        } else {
            alphaAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    fab.visibility = View.VISIBLE
                }
            })
        }

        // Set up the animator together on a set
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AnimUtils.getFastOutSlowInInterpolator(context)
        if (visible) {
            animatorSet.playTogether(animator, pathAnimator, alphaAnimator)
        } else {
            animatorSet.playTogether(animator, pathAnimator, alphaAnimator)
        }
        // Finally start the animation
        animatorSet.start()

    }

    fun fcmHandleV2(activity: Activity, id: Int) {

        // The token arrives asynchronously; on failure the listener only logs and returns, so
        // nothing is stored or sent, and on success the token is saved through PrefHelper on this
        // activity before sendTokenRetro gets the passed activity and id.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(OnCompleteListener<String?> { task ->
                    if (!task.isSuccessful) {
                        val exception = task.getException()
                        Timber.e(exception?.localizedMessage)
                        return@OnCompleteListener
                    }
                    val newToken = task.getResult()

                    val prefHelper = PrefHelper(this)

                    // The !! throws if a successful task yields a null token.
                    prefHelper.setFcmToken(newToken!!)

                    //update token and send it to server
                    sendTokenRetro(activity, id, newToken)
                })
    }

    /**
     * The returned listener only sets view.visibility when an animation starts, e.g. VISIBLE
     * before a fade-in; end, cancel and repeat do nothing.
     */
    fun getAnimationListener
            (view: View, visibility: Int): Animator.AnimatorListener {

        return object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                view.visibility = visibility
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }
    }


    override fun attachBaseContext(newBase: Context) {

        // Wrapping here, before any layout is inflated, sends later inflation through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

}
