/*
 * Sets up a chat message view with fixed colours and turns timestamp strings into Calendar
 * objects. The two methods share only the Activity, which supplies colour resources.
 * messageViewConfig passes the initial messages to init before it applies any styling.
 */
package ir.tortarex.chabokdriver.view.chat

import android.app.Activity
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.github.norlafen.chatmessageview.model.Message
import com.github.norlafen.chatmessageview.view.MessageView
import ir.tortarex.chabokdriver.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ChatController(val context: Activity) {

    //set bubble and message colors
    fun messageViewConfig(message_view: MessageView, messages: ArrayList<Message>) {
        message_view.init(messages)
        message_view.setRightBubbleColor(ContextCompat.getColor(context, R.color.colorPrimary))
        message_view.setDateSeparatorTextColor(ContextCompat.getColor(context, R.color.white))
        message_view.setRightMessageTextColor(Color.WHITE)
        message_view.setLeftMessageTextColor(Color.BLACK)
        message_view.setUsernameTextColor(Color.BLACK)
        message_view.setSendTimeTextColor(Color.BLACK)
        message_view.setDateSeparatorFontSize(0f)
        message_view.setOnBubbleLongClickListener { message: Message ->
        }
    }


    //get date
    fun getCalender(date: String): Calendar {
        // The calendar starts at the current time, so a string that fails to parse returns "now"
        // instead of throwing.
        val calendar = Calendar.getInstance()
        val sdf: SimpleDateFormat

        // The pattern expects a year, month and day joined by dashes, then a space and 24-hour
        // time with seconds.
        sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        try {
            val mDate = sdf.parse(date)
            val timeInMillis = mDate!!.time
            calendar.timeInMillis = timeInMillis

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }
}
