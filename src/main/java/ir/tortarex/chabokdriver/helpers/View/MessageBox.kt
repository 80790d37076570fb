package ir.tortarex.chabokdriver.helpers.View

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The loading box: one spinner dialog per activity that the user cannot dismiss. Both calls accept
 * any context; without an activity behind it (or a finishing one) they do nothing.
 */
object MessageBox {

    private val dialogs = WeakHashMap<Activity, WeakReference<Dialog>>()

    @JvmStatic
    @Synchronized
    fun ShowLoading(context: Context?) {
        val activity = context.findActivity() ?: return
        if (activity.isFinishing || dialogs[activity]?.get()?.isShowing == true) return
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ProgressBar(activity))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        try {
            dialog.show()
            dialogs[activity] = WeakReference(dialog)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @JvmStatic
    @Synchronized
    fun HideLoading(context: Context?) {
        val activity = context.findActivity() ?: return
        val dialog = dialogs.remove(activity)?.get() ?: return
        try {
            // Dialog.dismiss may be called from any thread; it posts itself to the dialog's thread.
            dialog.dismiss()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun Context?.findActivity(): Activity? {
        var c = this
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
