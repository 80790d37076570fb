/*
 * Handles incoming Firebase Cloud Messaging broadcasts for the driver app. onReceive checks the
 * intent, reads the "type" and "data" string extras, confirms that data parses as a JSON object,
 * and passes it to one handler per type. Each handler turns its payload into EventBus events for
 * the open screens, writes to PrefHelper (credit, base URL, token expiry), sends delivery reports
 * to the server, or posts system notifications. The notification builders share
 * getNotificationChannel and choose what a tap opens from stored state: the token expiry in
 * PrefHelper and the orders saved through DatabaseManager.
 */
package ir.tortarex.chabokdriver.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.Html

import com.google.gson.Gson
import com.google.gson.JsonParser

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.isAbove
import ir.tortarex.chabokdriver.helpers.LogHelper
import ir.tortarex.chabokdriver.helpers.NotifyHelper
import ir.tortarex.chabokdriver.helpers.RetroPostHelper
import ir.tortarex.chabokdriver.models.Objects.MessageFCMClass
import ir.tortarex.chabokdriver.models.Objects.V2.OrderClass
import ir.tortarex.chabokdriver.models.Rest.Receive.ChatClass
import ir.tortarex.chabokdriver.models.Rest.Send.SendDeliverMessageClass
import ir.tortarex.chabokdriver.repository.database.DatabaseManager
import ir.tortarex.chabokdriver.repository.events.AcceptedInOrderViewEvent
import ir.tortarex.chabokdriver.repository.events.BlockedEvent
import ir.tortarex.chabokdriver.repository.events.CancelOrderEvent
import ir.tortarex.chabokdriver.repository.events.CancelOrderInOrderViewEvent
import ir.tortarex.chabokdriver.repository.events.CreditOrderEvent
import ir.tortarex.chabokdriver.repository.events.DriverActivatedEvent
import ir.tortarex.chabokdriver.repository.events.DriverDeactivatedEvent
import ir.tortarex.chabokdriver.repository.events.MessageEvents
import ir.tortarex.chabokdriver.repository.events.NewChatMessageEvent
import ir.tortarex.chabokdriver.repository.events.OrderChangeEvent
import ir.tortarex.chabokdriver.view.chat.MessengerActivity
import ir.tortarex.chabokdriver.view.dialog.DialogActivity
import ir.tortarex.chabokdriver.view.login.LoginActivity
import ir.tortarex.chabokdriver.view.main.MainMapActivity

import java.util.Calendar
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Keeps no state between broadcasts; every handler builds its own PrefHelper or DatabaseManager
 * access from the context passed to onReceive.
 */
class FcmReceiver : BroadcastReceiver() {
    /**
     * Action strings that onReceive compares against intent.action; only the RECEIVE action leads
     * to any payload handling.
     */
    private val ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION"
    private val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"

    /**
     * Values expected in the "type" extra; onReceive matches them with exact string equality, and
     * any other value ends up in onNewFcmType.
     */
    private val TYPE_NEW_ORDER = "new_order"
    private val TYPE_ORDER_UPDATE = "order_update"
    private val TYPE_MESSAGE = "message"
    private val TYPE_DRIVER_DEACTIVATE = "driver_deactivate"
    private val TYPE_BASE_URL = "base_url"
    private val TYPE_ORDER_MESSAGE = "order_message"
    private val TYPE_USER_BLOCK = "user_blocked"
    private val TYPE_CREDIT = "credit"
    private val TYPE_USER_CREDIT = "user_credit"

    /**
     * Reads the "type" and "data" extras of a received FCM message and dispatches it by type.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both parameters are nullable in the BroadcastReceiver signature, so each is checked here
        // and the broadcast is dropped with a log line if it is missing.
        intent ?: run { Timber.e("FcmReceiver => onReceive => intent is null"); return }
        context ?: run { Timber.e("FcmReceiver => onReceive => context is null"); return }

        val action = intent.action
        // A registration broadcast is accepted but does nothing beyond reaching abortBroadcast at
        // the end.
        if (action == ACTION_REGISTRATION) {
            //registration
        } else if (action == ACTION_RECEIVE) {
            Timber.e("FCM RECEIVED")
            intent.extras ?: run {
                Timber.e("intent.extras is null")
                return
            }

            // get() checks that the key exists at all; getString on the next line still yields
            // null if the value is not a String, and null then falls through to onNewFcmType.
            intent.extras?.get("type") ?: run {
                Timber.e("intent.extras?.get(type) is null")
                return
            }
            val type = intent.extras?.getString("type")

            intent.extras?.get("data") ?: run {
                Timber.e("intent.extras?.get(data) is null")
                return
            }
            val data = intent.extras?.getString("data")

            // A trial parse so that malformed data is reported through LogHelper, together with a
            // dump of every extra, instead of failing inside a handler.
            try {
                JSONObject(data)
            } catch (e: Exception) {
                e.printStackTrace()
                Timber.e("json parse exception")
                sendLog(context,"FCM JSON CATCH","Some Thing Wrong In FCM Progress FCM ---- e.message => ${e.message} FCM => ${getFCMFromIntent(intent.extras)}")
                return
            }

            val jsonObject = JSONObject(data)

            Timber.e("FCM => time => ${intent.extras?.get("data")}  type -> $type , data -> $data , json -> $jsonObject")

            // TYPE_CREDIT and TYPE_USER_CREDIT go to different onUpdateCredit overloads: the first
            // reads "new_credit" and may show a notification, the second reads "credit" only.
            if (type == TYPE_NEW_ORDER) {
                onNewOrderId(context, jsonObject, PrefHelper(context))
            } else if (type == TYPE_ORDER_UPDATE) {
                onOrderUpdate(context, jsonObject)
            } else if (type == TYPE_MESSAGE) {
                onNewNotificationMessage(context, jsonObject, PrefHelper(context))
            } else if (type == TYPE_DRIVER_DEACTIVATE) {
                onDriverDeactivate(jsonObject)
            } else if (type == TYPE_BASE_URL) {
                onNewURL(jsonObject, PrefHelper(context))
            } else if (type == TYPE_ORDER_MESSAGE) {
                onNewChat(context, jsonObject)
            } else if (type == TYPE_USER_BLOCK) {
                onUserBlocked(PrefHelper(context))
            } else if (type == TYPE_CREDIT) {
                onUpdateCredit(context, jsonObject, PrefHelper(context))
            } else if (type == TYPE_USER_CREDIT) {
                onUpdateCredit(jsonObject, PrefHelper(context))
            } else {
                onNewFcmType(type)
            }
        }
        // Runs for every action that gets past the null checks, including registration and unknown
        // actions, but not for the early returns above.
        abortBroadcast()
    }

    private fun onNewFcmType(type: String?) {
        Timber.e("new fcm type : $type")
    }

    /**
     * Decides what to do with an offered order from two preference flags and the stored orders.
     * Offline: the order is reported back with (0, 1). Online with an order already saved and
     * canGetOtherOrder false: reported with (1, 0). Otherwise the order is fetched with getOrder.
     */
    private fun onNewOrderId(context: Context, obj: JSONObject, prefHelper: PrefHelper) {
        Timber.e("new Order ARRIVED")
        val isOnline = prefHelper.isServiceOnline
        val canGetOtherOrder = prefHelper.canGetOtherOrder

        try {
            val orderId = obj.getInt("order_id")
            if (!isOnline) {
                Timber.e("driver switch off service")
                sendDeliverRetro(context.applicationContext as ApplicationClass, orderId, 0, 1)
            } else {
                if (DatabaseManager.getInstance(context).getOrders().isNotEmpty() && !canGetOtherOrder) {
                    Timber.e("can not get Other Order it have one at this time")
                    sendDeliverRetro(context.applicationContext as ApplicationClass, orderId, 1, 0)
                } else {
                    getOrder(context, orderId)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sendLog(context,"FCM NEW ORDER CATCH","${e.message} orderJson:$obj FCM catch New Order")
        }
    }

    /**
     * OrderChangeEvent is posted before the status is even read, so listeners refresh on every
     * update whatever the status turns out to be.
     */
    private fun onOrderUpdate(context: Context, obj: JSONObject) {
        EventBus.getDefault().post(OrderChangeEvent())
        val status = obj.getString("order_status")

        // contains, not equality, so any status holding the word "accepted" takes this branch,
        // while cancellation is matched only by prefix.
        if (status.contains("accepted")) {
            val orderId = obj.getInt("order_id")
            EventBus.getDefault().post(AcceptedInOrderViewEvent(orderId))
        } else if (status.startsWith("cancelled")) {
            val orders = DatabaseManager.getInstance(context).getOrders()

            val orderId = obj.getInt("order_id")

            // Each stored order whose id matches gets its own CancelOrderEvent, a cancel
            // notification from NotifyHelper and a DialogActivity launch; FLAG_ACTIVITY_NEW_TASK
            // is required because a receiver context has no activity task.
            for (oc in orders) {
                if (orderId == oc.id) {
                    doOnTry({
                        EventBus.getDefault().post(CancelOrderEvent(oc))

                        val title = context.getString(R.string.strOrderCancelTitle)
                        val msg = context.getString(R.string.strOrderCancel)
                        val notifyHelper = NotifyHelper(context, title, msg)
                        val notification = notifyHelper.generate(NotifyHelper.TYPE.CANCEL)
                        notification.show()

                        val intent = Intent(context, DialogActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    })
                }
            }

            // Posted whether or not a stored order matched, so a screen showing that order can
            // close even when the driver never held it.
            EventBus.getDefault().post(CancelOrderInOrderViewEvent(orderId))
        } else {
            // Any other status only produces the fixed Persian message notification, and only
            // while at least one order is stored.
            if (DatabaseManager.getInstance(context).getOrders().isNotEmpty()) {
                createNotificationMessage(context, "سفارش تغییر یافت", "برای مشاهده تغییرات کلیک کنید و مجددا اطلاعات سفارش را بررسی نمایید")
            }
        }
    }

    private fun sendLog(context: Context, type: String, msg: String) {
        LogHelper(context).send(type, msg)
    }

    /**
     * Used for the user_credit type: the integer "credit" is posted as a string and saved to
     * PrefHelper, for example 2500 becomes "2500" in both places.
     */
    private fun onUpdateCredit(obj: JSONObject, prefHelper: PrefHelper) {
        doOnTry({
            val newCredit = obj.getInt("credit")
            EventBus.getDefault().post(CreditOrderEvent(newCredit.toString()))
            prefHelper.credit = newCredit.toString()
            Timber.e("new_credit type = %s", newCredit)
        })
    }

    /**
     * Used for the credit type: same flow as the other overload but reads "new_credit", and shows
     * a notification titled with a fixed Persian word when "message" is non-empty.
     */
    private fun onUpdateCredit(context: Context, obj: JSONObject, prefHelper: PrefHelper) {
        doOnTry({
            val newCredit = obj.getInt("new_credit")
            EventBus.getDefault().post(CreditOrderEvent(newCredit.toString()))
            prefHelper.credit = newCredit.toString()

            if (obj.getString("message") != null && obj.getString("message").length > 0) {
                createNotificationMessage(context, "اعتبار", obj.getString("message"))
            }
            Timber.e("new_credit type = $newCredit")
        })
    }

    private fun onUserBlocked(prefHelper: PrefHelper) {
        // Writing "-1" makes checkTokenExpire(Context) return false from now on, because both
        // currentTime < -1 and the -1 check fail, so createNotification taps then open
        // LoginActivity.
        prefHelper.exp = "-1"
        EventBus.getDefault().post(BlockedEvent())
    }

    private fun onNewChat(context: Context, obj: JSONObject) {
        doOnTry({
            // The "message" value is converted back to text and re-parsed with Gson into
            // ChatClass; the same order_id is then used for both the event and the notification.
            val cc = Gson().fromJson(JsonParser().parse(obj.get("message").toString()), ChatClass::class.java)
            EventBus.getDefault().post(NewChatMessageEvent(cc, obj.getInt("order_id")))
            createChatNotification(context, obj.getInt("order_id"), cc)
            Timber.e("CHAT : %s", obj.toString())
        })
    }

    /**
     * Parses a full order from the "order" key of its argument and posts AcceptedInOrderViewEvent
     * only when isAccepted is set; JSON and null pointer errors are printed and swallowed.
     */
    private fun newUpdateOrderForAccepted(data: String) {
        try {
            val jsonObject = JSONObject(data)
            val element = JsonParser().parse(jsonObject.get("order").toString())
            val obj = Gson().fromJson(element, OrderClass::class.java)
            if (obj.isAccepted) {
                EventBus.getDefault().post(AcceptedInOrderViewEvent(obj.id))
                Timber.e("accepted by another Driver")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    private fun onDriverDeactivate(obj: JSONObject) {
        doOnTry({
            // A false "is_active" posts DriverDeactivatedEvent and true posts
            // DriverActivatedEvent, so one type covers both directions.
            if (!obj.getBoolean("is_active")) {
                EventBus.getDefault().post(DriverDeactivatedEvent())
            } else {
                EventBus.getDefault().post(DriverActivatedEvent())
            }
        })
    }

    private fun onNewNotificationMessage(context: Context, obj: JSONObject, prefHelper: PrefHelper) {
        doOnTry({
            val uid = prefHelper.uid
            // The message arrives as a JSON string nested inside data, hence the second parse with
            // Gson into MessageFCMClass.
            val mfcmc = Gson().fromJson(JsonParser().parse(obj.getString("message")), MessageFCMClass::class.java)
            EventBus.getDefault().post(MessageEvents(mfcmc.title, mfcmc.body, mfcmc.priority, uid, mfcmc.id, mfcmc.url))
            // show_notification equal to 0 suppresses only the system notification; the event and
            // the delivery report with SendDeliverMessageClass(1, 0) are sent either way.
            if (mfcmc.show_notification != 0)
                createNotification(context, mfcmc.title, mfcmc.body, mfcmc.id, mfcmc.url)

            RetroPostHelper.sendMessageDeliver(context, uid, mfcmc.id, SendDeliverMessageClass(1, 0))
            Timber.e("NOTIFICATION : %s", obj.toString())
        })
    }

    private fun onNewURL(obj: JSONObject, prefHelper: PrefHelper) {
        doOnTry({
            val url = obj.get("url").toString()
            // Stored in preferences for later launches and in the static ApplicationClass.BASE_URL
            // for the running process.
            prefHelper.baseUrl = url
            ApplicationClass.BASE_URL = url
        })
    }

    private fun getFCMFromIntent(bundle: Bundle?): String
    {
        // Produces one entry per extra in the form "key value (class name)", each preceded by six
        // spaces, for the JSON failure log.
        val builder = StringBuilder()
        if (bundle != null)
            for (key in bundle.keySet())
            {
                val value = bundle.get(key)
                builder.append("      ").append(String.format("%s %s (%s)", key, value?.toString(), value?.javaClass?.getName()))
            }
        return builder.toString()
    }

    internal fun createNotification(ctx: Context, title: String, body: String, messageId: Int, url: String?) {
        // Converting the millisecond clock to Int keeps only its low 32 bits, which may be
        // negative; it serves as both the PendingIntent request code and the notification id, so
        // notifications posted in different milliseconds do not replace each other.
        val count = System.currentTimeMillis().toInt()

        val newIntent: Intent

        // With a token still valid, a tap opens the main map; otherwise LoginActivity receives the
        // message details as extras.
        if (checkTokenExpire(ctx)) {
            newIntent = Intent(ctx, MainMapActivity::class.java)
        } else {
            newIntent = Intent(ctx, LoginActivity::class.java)
            newIntent.putExtra("haveMessage", true)
            newIntent.putExtra("messageId", messageId)
            newIntent.putExtra("msg", body)
            newIntent.putExtra("title", title)
            newIntent.putExtra("url", url)
        }

        // The distinct request code together with FLAG_UPDATE_CURRENT keeps the extras of each
        // notification from overwriting those of earlier ones.
        val contentIntent = PendingIntent.getActivity(ctx, count, newIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val mBuilder = Notification.Builder(ctx)
        @Suppress
        mBuilder.setAutoCancel(true).setSmallIcon(R.drawable.ic_luncher_new_order)
                .setContentTitle(title).setTicker(title).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentIntent(contentIntent)
        // From Android N the body is rendered with FROM_HTML_MODE_LEGACY; older versions use the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setContentText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY))
            mBuilder.setStyle(Notification.BigTextStyle().bigText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)))
        } else {
            @Suppress
            mBuilder.setContentText(Html.fromHtml(body))
            @Suppress
            mBuilder.setStyle(Notification.BigTextStyle().bigText(Html.fromHtml(body)))
        }
        val nManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26, so the channel is created and attached only there;
        // creating an existing channel again is harmless.
        if (isAbove(26)) {
            val channel = getNotificationChannel("shipnow-message")
            nManager.createNotificationChannel(channel)
            mBuilder.setChannelId(channel.id)
        }
        nManager.notify(count, mBuilder.build())
    }

    private fun checkTokenExpire(exp: String): Boolean {
        val currentTime = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)
        // Compares seconds with seconds: exp is a seconds value stored as a string, so "-1" or any
        // value at or below the current time gives false, and a non-numeric value makes toLong
        // throw.
        return currentTime < exp.toLong() && exp.toLong() != -1L
    }

    private fun checkTokenExpire(context: Context): Boolean {
        // Same test as the String overload, with exp read from PrefHelper.
        val exp = PrefHelper(context).exp

        val currentTime = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)
        return currentTime < exp.toLong() && exp.toLong() != -1L
    }

    /**
     * Shows a message notification that opens the main map.
     *
     * @param ctx ctx
     */
    internal fun createNotificationMessage(ctx: Context, title: String, body: String) {
        // Taps always open MainMapActivity, with request code 0 and no PendingIntent flags.
        val newIntent = Intent(ctx, MainMapActivity::class.java)
        val contentIntent = PendingIntent.getActivity(ctx, 0, newIntent, 0)
        val mBuilder = Notification.Builder(ctx)
        @Suppress
        mBuilder.setAutoCancel(true).setSmallIcon(R.drawable.ic_luncher_new_order)
                .setContentTitle(title).setTicker(title).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentIntent(contentIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setContentText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY))
            mBuilder.setStyle(Notification.BigTextStyle().bigText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY)))
        } else {
            @Suppress
            mBuilder.setContentText(Html.fromHtml(body))
            @Suppress
            mBuilder.setStyle(Notification.BigTextStyle().bigText(Html.fromHtml(body)))
        }
        val nManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (isAbove(26)) {
            val channel = getNotificationChannel("shipnow-message")
            nManager.createNotificationChannel(channel)
            mBuilder.setChannelId(channel.id)
        }
        // The fixed id 15 means each new message of this kind replaces the previous one instead of
        // stacking.
        nManager.notify(15, mBuilder.build())
    }

    /**
     * create chat notification ->
     *
     * @param ctx     ctx
     * @param message message
     */
    internal fun createChatNotification(ctx: Context, order_id: Int, message: ChatClass) {
        // Voice messages get a fixed Persian label instead of their text; the title depends only
        // on whether the sender is "customer".
        val body = if (message.type.equals("voice")) "پیام صوتی" else message.text
        val title = if (message.sender.equals("customer")) "پیام از مشترک" else "پیام از اپراتور"


        val count = System.currentTimeMillis().toInt()

        val newIntent: Intent

        // MessengerActivity opens only when the first stored order matches; for example with
        // stored order 42 a chat for 42 opens the messenger and a chat for 43 opens the map.
        val orders = DatabaseManager.getInstance(ctx).getOrders()
        if (orders.isEmpty()) {
            newIntent = Intent(ctx, MainMapActivity::class.java)
        } else if (orders.isNotEmpty() && (orders[0].id != order_id)) {
            newIntent = Intent(ctx, MainMapActivity::class.java)
        } else {
            newIntent = Intent(ctx, MessengerActivity::class.java)
        }

        // Both extras are added whichever activity was chosen.
        newIntent.putExtra("order_id", order_id)
        newIntent.putExtra("receiver", message.sender)

        // As in createNotification, the clock-derived count keeps chat notifications and their
        // intents apart.
        val contentIntent = PendingIntent.getActivity(ctx, count, newIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val mBuilder = Notification.Builder(ctx)
        @Suppress
        mBuilder.setAutoCancel(true).setSmallIcon(R.drawable.ic_luncher_new_order)
                .setContentTitle(title).setTicker(title).setContentText(body).setStyle(Notification.BigTextStyle().bigText(body))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).setContentIntent(contentIntent)
        val nManager = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (isAbove(26)) {
            val channel = getNotificationChannel("shipnow-chat")
            nManager.createNotificationChannel(channel)
            mBuilder.setChannelId(channel.id)
        }
        nManager.notify(count, mBuilder.build())
    }

    /**
     * Any unknown type falls back to the "shipnow-message" channel; both channels use high
     * importance and the default notification sound.
     */
    private fun getNotificationChannel(type: String): NotificationChannel {
        val channel: NotificationChannel
        when (type) {
            "shipnow-chat" -> channel = NotificationChannel("shipnow-chat", "shipnow-chat", NotificationManager.IMPORTANCE_HIGH)
            "shipnow-message" -> channel = NotificationChannel("shipnow-message", "shipnow-message", NotificationManager.IMPORTANCE_HIGH)
            else -> channel = NotificationChannel("shipnow-message", "shipnow-message", NotificationManager.IMPORTANCE_HIGH)
        }
        val audioAttributes = AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()

        // On an existing channel Android keeps the sound set when the channel was first created,
        // so a change here reaches only new installs or channels that were deleted first.
        channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)

        return channel
    }
}
