package ir.tortarex.chabokdriver.helpers.Map

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.LabeledIntent
import android.net.Uri
import android.os.Build
import android.os.Parcelable

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast

import timber.log.Timber

class RouteMapChooserHelper(val context: Context) {
    /**
     * Returns a chooser for intent that hides every component the filter matches. Returns null
     * only below N when no activity resolves the intent, or below M when every one is excluded.
     */
    private fun getIntentChooser(
        context: Context,
        intent: Intent,
        chooserTitle: CharSequence? = null,
        filter: ComponentNameFilter
    ): Intent? {
        val resInfos = context.packageManager.queryIntentActivities(intent, 0)
        Timber.e("found apps to handle the intent:")
        // A set, so an activity listed twice is excluded once.
        val componentNames = HashSet<ComponentName>()
        for (info in resInfos) {
            val packageName = info.activityInfo.packageName
            val activityName = info.activityInfo.name
            val componentName = ComponentName(packageName, activityName)
            Timber.e("componentName:$componentName")
            // A true result means excluded, not kept.
            if (filter.shouldBeFilteredOut(componentName)) {
                componentNames.add(componentName)
            }
        }
        // From N the system chooser can exclude components itself, so the filtered list is not
        // built. This path returns a chooser even when no app matched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val chooserIntent = Intent.createChooser(intent, chooserTitle)
            return chooserIntent.putExtra(
                Intent.EXTRA_EXCLUDE_COMPONENTS,
                componentNames.toTypedArray<ComponentName>()
            )
        }
        // Below N the excluded apps are left out by hand, with one labeled intent per remaining
        // activity.
        if (resInfos.isNotEmpty()) {
            val intentList = ArrayList<Intent>()
            for (resInfo in resInfos) {
                val info = resInfo.activityInfo
                val componentName = ComponentName(info.packageName, info.name)
                if (componentNames.contains(componentName)) {
                    continue
                }

                // Copy per activity, pinned to that package and component.
                val targetedIntent = Intent(intent)
                targetedIntent.`package` = info.packageName
                targetedIntent.component = componentName
                intentList.add(
                    LabeledIntent(
                        targetedIntent,
                        info.packageName,
                        resInfo.labelRes,
                        resInfo.icon
                    )
                )
            }

            val chooserIntent: Intent?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and above an empty intent is the chooser base; all the
                // labeled intents are passed in EXTRA_INITIAL_INTENTS
                chooserIntent =
                    Intent.createChooser(
                        Intent(),
                        chooserTitle
                    )
            } else {
                // Below M the first remaining intent becomes the chooser base and is removed, so
                // it is not listed twice.
                if (intentList.isEmpty()) {
                    return null
                }
                chooserIntent = Intent.createChooser(intentList.removeAt(0), chooserTitle)
            }
            if (chooserIntent == null) {
                return null
            }

            chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                intentList.toTypedArray<Parcelable>()
            )
            return chooserIntent
        }
        return null
    }

    interface ComponentNameFilter {
        fun shouldBeFilteredOut(componentName: ComponentName): Boolean
    }

    /**
     * Opens a geo URI, e.g. 35.7, 51.4 gives "geo:35.7,51.4", with the listed packages hidden from
     * the chooser.
     */
    fun openOnMap(lat: Double, lng: Double) {
        // Create a Uri from an intent string. Use the result to create an Intent.
        val gmmIntentUri = Uri.parse("geo:$lat,$lng")

        // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // Attempt to start an activity that can handle the Intent
        val specialMapAppList =
            hashSetOf<String>(
                "cab.snapp.passenger",
                "cab.snapp.passenger.play"
            )
        val intent = getIntentChooser(
            context,
            mapIntent,
            "انتخاب برنامه برای مسیریابی!",
            object : ComponentNameFilter {
                override fun shouldBeFilteredOut(componentName: ComponentName) =
                    specialMapAppList.contains(componentName.packageName)
            })
        // Nothing starts when no chooser was built.
        if (intent != null) context.startActivity(intent)
    }

    fun showRouteOnMap(lat: Double, lng: Double) {
        // Plain system chooser with no filtering. The second block shows the mapsNotSuppors toast.
        doOnTry({
            // Create a Uri from an intent string. Use the result to create an Intent.
            val gmmIntentUri = Uri.parse("geo:$lat,$lng")

            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            context.startActivity(
                Intent.createChooser(
                    mapIntent,
                    "انتخاب برنامه برای مسیریابی"
                )
            )
        }, {
            context.showToast(
                context.getString(R.string.mapsNotSuppors)
            )
        })
    }
}
