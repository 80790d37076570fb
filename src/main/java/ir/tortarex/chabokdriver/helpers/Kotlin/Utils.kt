/*
 * Top-level helpers that do four separate jobs: open the main map screen with order extras, build
 * Persian labels for route points, compose a device name from build fields, and return a file
 * inside an app-specific photos folder.
 */
package ir.tortarex.chabokdriver.helpers.Kotlin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.view.main.MainMapActivity

import java.io.File
import java.util.Locale

/**
 * The extras default to 0 and false. NEW_TASK lets a non-activity context start the screen.
 */
fun openMainActivity(context: Context, orderId: Int = 0, getOrders: Boolean = false) {
    val intent = Intent(context, MainMapActivity::class.java)
    intent.putExtra("orderId", orderId)
    intent.putExtra("getOrders", getOrders)
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
    )
    intent.addFlags(
        Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
    )
    context.startActivity(intent)
}

/**
 * Position 0 is the origin. Any other position is a destination, given an ordinal word only when
 * data has more than two items, so position 2 of three items gives "مقصد دوم". Positions above 9
 * get an empty ordinal.
 */
fun <T> getPointLabel(position: Int, data: List<T>): String {
    val order = when (position) {
        1 -> "اول"
        2 -> "دوم"
        3 -> "سوم"
        4 -> "چهارم"
        5 -> "پنجم"
        6 -> "ششم"
        7 -> "هفتم"
        8 -> "هشتم"
        9 -> "نهم"
        else -> ""
    }
    return when (position) {
        0 -> "مبدا"
        else -> if (data.size > 2) String.format(Locale.getDefault(), "مقصد %s", order) else "مقصد"
    }
}

fun getDeviceName(): String {
    try {
        val manufacturer: String = Build.MANUFACTURER
        val model: String = Build.MODEL
        val brand: String = Build.BRAND
        // When the model already starts with the manufacturer, the manufacturer is left out so it
        // isn't repeated.
        return if (model.lowercase().startsWith(manufacturer.lowercase())) {
            capitalize(model) + " " + brand
        } else {
            capitalize(manufacturer) + " " + model + " " + brand
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

/**
 * Upper-cases only the first character. Null or empty input returns an empty string.
 */
private fun capitalize(s: String?): String {
    if (s == null || s.isEmpty()) {
        return ""
    }
    val first = s[0]
    return if (Character.isUpperCase(first)) {
        s
    } else {
        Character.toUpperCase(first).toString() + s.substring(1)
    }
}

fun getCatchFile(activity: Activity, name: String): File {
    val dir: String = ApplicationClass.get(activity).getExternalFilesDir(null)?.path +
            File.separator + "photos/"
    // Missing parent folders are created. The returned file itself is not created.
    if (!File(dir).exists())
        File(dir).mkdirs()
    return File(dir, name)
}
