/*
 * Calendar helpers that format a time, count whole days between two instants, and test whether two
 * calendars share a calendar date.
 */
package com.github.norlafen.chatmessageview.util

import java.text.SimpleDateFormat
import java.util.Calendar

object TimeUtils {

    fun calendarToString(calendar: Calendar, format: String?): String {
        return SimpleDateFormat(format ?: "HH:mm").format(calendar.time)
    }

    @JvmStatic
    fun getDiffDays(prev: Calendar, target: Calendar): Int {
        // Division truncates toward zero, so 36 hours apart gives 1, and a prev earlier than
        // target gives a negative count.
        return ((prev.timeInMillis - target.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
    }

    @JvmStatic
    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        return cal1[Calendar.ERA] == cal2[Calendar.ERA] &&
                cal1[Calendar.YEAR] == cal2[Calendar.YEAR] &&
                cal1[Calendar.DAY_OF_YEAR] == cal2[Calendar.DAY_OF_YEAR]
    }
}
