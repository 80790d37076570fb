package ir.tortarex.chabokdriver.view.campaigns

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Reads the campaign deadlines, which the server sends as "yyyy-MM-dd HH:mm:ss".
 */
object DateTimeParser {

    /** Null for a missing or unreadable value. */
    fun parseFullDateTime(value: String?): Date? {
        if (value == null) return null
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(value)
        } catch (e: ParseException) {
            null
        }
    }

    /** Days and hours left until the deadline, e.g. "2 روز و 5 ساعت"; "پایان یافته" once it has passed. */
    fun getTimeRemaining(value: String?): String {
        val end = parseFullDateTime(value) ?: return ""
        val left = end.time - System.currentTimeMillis()
        if (left <= 0) return "پایان یافته"
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        return when {
            days > 0 -> "$days روز و $hours ساعت"
            hours > 0 -> "$hours ساعت و $minutes دقیقه"
            else -> "$minutes دقیقه"
        }
    }

    /** The deadline as a Jalali date, e.g. "چهارشنبه  01  فروردین  1403" for 2024-03-20; empty when unreadable. */
    fun convertToPersianDate(value: String?): String {
        val date = parseFullDateTime(value) ?: return ""
        val calendar = PersianCalendar()
        calendar.time = date
        return calendar.persianLongDate
    }
}
