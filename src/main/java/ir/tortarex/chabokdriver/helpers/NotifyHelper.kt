/*
 * Builds, posts and cancels Android notifications, and checks whether the background-service
 * notification can appear. A caller sets title and message through a constructor, calls generate
 * with a TYPE code, then calls show or getNotification, both of which read the Notif that generate
 * stored. The TYPE code drives most of the choices: SERVICE gets its own low-importance silent
 * channel, the ongoing flag and a fixed id, while other codes share one high-importance channel.
 * On the isAbove(O) branch, generate also registers the matching channel before building.
 */
package ir.tortarex.chabokdriver.helpers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.N
import android.os.Build.VERSION_CODES.O
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY

import androidx.core.app.NotificationManagerCompat

import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.isAbove
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.view.main.MainMapActivity

class NotifyHelper(private val ctx: Context) {

    private var title: String = ""
    private var msg: String = ""
    private var supportHTML: Boolean = false
    /**
     * Null until generate runs; getNotification and show force-unwrap it, so calling either one
     * first throws a NullPointerException.
     */
    private var notif: Notif? = null

    constructor(ctx: Context, title: String, msg: String) : this(ctx) {
        this.title = title
        this.msg = msg
    }

    constructor(ctx: Context, title: String, msg: String, supportHTML: Boolean) : this(ctx, title, msg) {
        this.supportHTML = supportHTML
    }

    fun generate(notifReqCode: Int): NotifyHelper {
        // A builder on this branch must name a channel, so the channel is registered first and its
        // id is passed in.
        val builder = if (isAbove(O)) {
            Notification.Builder(ctx, createNotificationChannel(notifReqCode))
        } else Notification.Builder(ctx)

        builder
                .setSmallIcon(R.drawable.ic_luncher_new_order)
                .setContentTitle(title)
                .setTicker(title)
                .setOnlyAlertOnce(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(getContentIntent(notifReqCode))

        // The service notification stays in the shade: a tap does not dismiss it and it cannot be
        // swiped away.
        if (notifReqCode == TYPE.SERVICE) {
            builder.setAutoCancel(false)
            builder.setOngoing(true)
        }

        supportHTML(supportHTML, builder)

        // SERVICE and CANCEL use fixed ids, so a new one replaces the one already shown; any other
        // code takes the millisecond clock truncated to Int, e.g. code 100 gets a fresh id on each
        // call, so simple notifications stack.
        notif = Notif(if (notifReqCode == TYPE.SERVICE) TYPE.SERVICE
        else if (notifReqCode == TYPE.CANCEL) TYPE.CANCEL
        else System.currentTimeMillis().toInt(), notifReqCode, builder)
        return this
    }

    fun getNotification(): Notification {
        return notif?.builder?.build()!!
    }

    fun show() {
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notif?.id!!, notif?.builder!!.build())
    }

    fun cancel(id: Int) {
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(id)
    }

    fun isServiceNotificationEnable(): Boolean {
        return NotificationAvailability().isNotificationAllowed(TYPE.SERVICE)
    }

    fun isServiceNotificationEnabled(): Boolean {
        val notif = NotificationManagerCompat.from(ctx)
        if (!notif.areNotificationsEnabled()) return false
        return if (SDK_INT >= O) {
            val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A channel not yet created gives null, and null != IMPORTANCE_NONE is true, so only a
            // channel the user set to none reports false.
            manager.getNotificationChannel(generateNotifChannelId(TYPE.SERVICE))?.importance != NotificationManager.IMPORTANCE_NONE
        } else true
    }

    fun openNotificationSettings() {
        doOnTry(
                {
                    val intent = Intent()
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package goes under the older "app_package"/"app_uid" keys and the
                    // provider EXTRA_APP_PACKAGE key, so the settings screen can read whichever
                    // one it expects.
                    intent.putExtra("app_package", ctx.packageName)
                    intent.putExtra("app_uid", ctx.applicationInfo.uid)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", ctx.packageName)
                    ctx.startActivity(intent)
                },
                {
                    ctx.showToast("پشتیبانی نمیکند")
                }
        )
    }

    /**
     * The same text becomes both the collapsed content text and the BigTextStyle body, so
     * expanding shows the whole message; with supportHTML set, markup in msg is parsed into styled
     * text.
     */
    private fun supportHTML(supportHTML: Boolean, builder: Notification.Builder) {
        if (supportHTML) {
            if (isAbove(N)) {
                builder.setContentText(Html.fromHtml(msg, FROM_HTML_MODE_LEGACY))
                builder.setStyle(Notification.BigTextStyle()
                        .bigText(Html.fromHtml(msg, FROM_HTML_MODE_LEGACY)))
            } else {
                builder.setContentText(Html.fromHtml(msg))
                builder.setStyle(Notification.BigTextStyle().bigText(Html.fromHtml(msg)))
            }
        } else {
            builder.setContentText(msg)
            builder.setStyle(Notification.BigTextStyle().bigText(msg))
        }
    }

    /**
     * Lets a service get the channel id before its first post; NotificationChannel exists only
     * from API 26, so this may only be called there.
     */
    fun createServiceNotificationChannel(): String {
        return createNotificationChannel(TYPE.SERVICE)
    }

    private fun createNotificationChannel(notifReqCode: Int): String {
        val mChannelId = generateNotifChannelId(notifReqCode)
        val importance = if (notifReqCode == TYPE.SERVICE) {
            NotificationManager.IMPORTANCE_LOW
        } else NotificationManager.IMPORTANCE_HIGH

        val channel = NotificationChannel(
                mChannelId,
                generateNotifChannelName(notifReqCode),
                importance
        )
        channel.lightColor = generateNotifColor(notifReqCode)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        // From O the channel's sound overrides the builder's default sound, so clearing it keeps
        // the ongoing service notification silent.
        if (notifReqCode == TYPE.SERVICE) channel.setSound(null, null)
        val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Registering an id that already exists does not reset an importance the user changed, so
        // repeated generate calls keep the user's choice.
        manager.createNotificationChannel(channel)
        return mChannelId
    }

    private fun getContentIntent(notifReqCode: Int): PendingIntent {
        val targetIntent = Intent(ctx, MainMapActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // that opens MainMapActivity.
        return PendingIntent.getActivity(ctx, 0, targetIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun generateNotifChannelId(notifReqCode: Int): String {
        return if (notifReqCode == TYPE.SERVICE) "ShipNow_Service" else "ShipNowNotification"
    }

    private fun generateNotifChannelName(notifReqCode: Int): String {
        return if (notifReqCode == TYPE.SERVICE) "ShipNow Background Service" else "ShipNow Notifications"
    }

    private fun generateNotifColor(notifReqCode: Int): Int {
        return if (notifReqCode == TYPE.SERVICE) Color.GREEN else Color.YELLOW
    }


    object TYPE {
        const val SIMPLE = 100
        const val CANCEL = 101
        const val SERVICE = 10
    }

    /**
     * id is what NotificationManager posts under; type holds the request code given to generate.
     */
    inner class Notif(val id: Int, val type: Int, val builder: Notification.Builder)

    inner class NotificationAvailability() {

        private fun areNotificationsEnabled(): Boolean {
            return NotificationManagerCompat.from(ctx).areNotificationsEnabled()
        }

        fun isNotificationAllowed(type: Int): Boolean {
            return if (isAbove(O)) {
                // `and` does not short-circuit, so the channel is looked up even when app
                // notifications are off; the result is still false in that case.
                areNotificationsEnabled() and isChannelDisabled(type)
            } else {
                areNotificationsEnabled()
            }
        }

        // true when the channel doesn't exist or isn't blocked by the user
        private fun isChannelDisabled(type: Int): Boolean {
            val manager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val nc = manager.getNotificationChannel(generateNotifChannelId(type))
                    ?: return true

            return nc.importance != NotificationManager.IMPORTANCE_NONE
        }
    }
}
