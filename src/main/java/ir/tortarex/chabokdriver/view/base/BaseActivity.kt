/*
 * Common base for activities: the base context is wrapped with ViewPump, the EventBus helpers
 * check registration first so repeated calls are harmless, and every Disposable passed to subcribe
 * is held in one CompositeDisposable that onDestroy clears, disposing each subscription with the
 * activity.
 */
package ir.tortarex.chabokdriver.view.base

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import io.github.inflationx.viewpump.ViewPumpContextWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {

    private val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {

        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    fun unregisterEventBus(activity: Activity) {
        if (EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().unregister(activity)
        }
    }

    fun registerEventBus(activity: Activity) {
        if (!EventBus.getDefault().isRegistered(activity)) {
            EventBus.getDefault().register(activity)
        }
    }
    fun subcribe(disposable: Disposable): Disposable {
        disposables.add(disposable)
        return disposable
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every held subscription but leaves the container usable, unlike
        // dispose().
        disposables.clear()
    }

}
