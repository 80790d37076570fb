/*
 * Receives push messages and token refreshes from Firebase Cloud Messaging for the driver app and
 * turns each one into local effects: EventBus events, stored preferences, status notifications and
 * activity launches. onMessageReceived unwraps the JSON envelope under the "message" data key and
 * routes on its "type" to one private handler per kind of message. Order handlers compare the
 * pushed order_id with the orders held by DatabaseManager, and they call sendDeliverRetro or
 * getOrder. The notification builders share one channel helper, and they read PrefHelper state
 * that other handlers write. onUserBlocked sets exp to "-1", and checkTokenExpire then reports
 * that expiry, so later message taps open LoginActivity.
 */
package ir.tortarex.chabokdriver.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.SpannedString

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.isAbove
import ir.tortarex.chabokdriver.helpers.LogHelper
import ir.tortarex.chabokdriver.helpers.NotifyHelper
import ir.tortarex.chabokdriver.helpers.RetroPostHelper
import ir.tortarex.chabokdriver.models.Objects.MessageFCMClass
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
import ir.tortarex.chabokdriver.view.ads.AdActivity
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
 * The platform runs this as a service, so applicationContext is the only context the handlers use,
 * and every activity they start needs FLAG_ACTIVITY_NEW_TASK.
 */
class FcmService : FirebaseMessagingService() {

    /**
     * Runs whenever Firebase issues a new registration token. The token goes to the server
     * together with the stored uid, and only then is it saved locally. The cast to
     * ApplicationClass requires the manifest to declare that class as the application.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val context = applicationContext
        val prefHelper = PrefHelper(context)

        // ارسال توکن FCM به سرور
        sendTokenRetro(context as ApplicationClass, prefHelper.uid, token)

        // ذخیره توکن
        prefHelper.fcmToken = token
        Timber.d("New FCM Token: $token")

        // سابسکرایب کردن رانندگان به تاپیک مشخص
        val topicName = "drivers" // تاپیک مشترک همه رانندگان

        // Subscribes to the shared topic on every token refresh. The listener runs asynchronously
        // after this method returns, and a failure is only logged, with no retry.
        FirebaseMessaging.getInstance().subscribeToTopic(topicName)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.d("Subscribed to $topicName topic")
                } else {
                    Timber.e("Subscription failed: ${task.exception?.message}")
                }
            }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Timber.d("onMessageReceived: ${remoteMessage.messageId}")

        val data = remoteMessage.data // Data Payload
        val notification = remoteMessage.notification // Notification Payload

        Timber.d("onMessageReceived - data: $data")
        Timber.d("onMessageReceived - notification: $notification")

        // بررسی خالی نبودن داده‌ها
        if (data.isNotEmpty()) {
            try {
                // استخراج کلید 'message'
                val messageString = data["message"]

                // The expected shape is message =
                // {"type":"order_cancelled","data":{"order_id":5}}. With optString, "data" can be
                // a nested object or a JSON string, because both come back as text that is parsed
                // again on the next line.
                if (messageString != null) {
                    val messageJsonObject = JSONObject(messageString)

                    // استخراج مقادیر 'type' و 'data'
                    val type = messageJsonObject.optString("type", null)
                    val jsonDataString = messageJsonObject.optString("data", null)

                    Timber.d("onMessageReceived - type: $type")
                    Timber.d("onMessageReceived - jsonDataString: $jsonDataString")

                    // The null fallback of optString makes a missing key fail this check, so the
                    // handler is skipped instead of receiving an empty value.
                    if (type != null && jsonDataString != null) {
                        val jsonData = JSONObject(jsonDataString)

                        Timber.d("onMessageReceived - jsonData: $jsonData")

                        // بر اساس نوع پیام، رویداد مناسب را انجام دهید
                        when (type) {
                            "order_message" -> {
                                // Each handler reads its own keys from jsonData. A getInt or
                                // getString on a missing key throws JSONException, and the catch
                                // blocks below log it.
                                onNewChat(applicationContext, jsonData)
                            }
                            "new_order" -> {
                                onNewOrderId(applicationContext, jsonData, PrefHelper(applicationContext))
                            }
                            "order_cancelled" -> {
                                onCancelOrder(applicationContext, jsonData)
                            }
                            "order_update" -> {
                                onOrderUpdate(applicationContext, jsonData)
                            }
                            "base_url" -> {
                                onNewURL(jsonData, PrefHelper(applicationContext))
                            }
                            "message" -> {
                                onNewNotificationMessage(applicationContext, jsonData, PrefHelper(applicationContext))
                            }
                            "driver_deactivate" -> {
                                onDriverDeactivate(jsonData)
                            }
                            "user_blocked" -> {
                                onUserBlocked(PrefHelper(applicationContext))
                            }
                            "user_credit" -> {
                                // This type reads the "credit" key through the two-argument
                                // overload. It shows no notification.
                                onUpdateCredit(jsonData, PrefHelper(applicationContext))
                            }
                            "ad_message" -> {
                                onNewAd(applicationContext, jsonData)
                            }
                            "credit" -> {
                                // This type reads "new_credit" through the three-argument
                                // overload. That overload can also post a notification built from
                                // "message".
                                onUpdateCredit(applicationContext, jsonData, PrefHelper(applicationContext))
                            }
                            else -> {
                                // An unrecognised type is only logged, so adding a new server type
                                // needs a new branch here.
                                onNewFcmType(type)
                            }
                        }
                    } else {
                        Timber.e("Data payload is missing required keys: 'type' or 'data'")
                    }
                } else {
                    Timber.e("Data payload is missing 'message' key")
                }
            } catch (e: JSONException) {
                Timber.e("Error parsing data payload: ${e.message}")
            } catch (e: Exception) {
                Timber.e("Unexpected error: ${e.message}")
            }
        } else {
            Timber.e("Data payload is empty")
        }

    }

    /**
     * Opens AdActivity straight from the push with the "url" value. A missing "url" throws before
     * any activity is started.
     */
    private fun onNewAd(applicationContext: Context, jsonData: JSONObject) {
        val url = jsonData.getString("url")
        val intent = Intent(applicationContext, AdActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun onNewFcmType(type: String) {
        Timber.e("new fcm type : $type")
    }


    /**
     * Both preferences are read before the order id is parsed, so the decision uses the state that
     * holds when the push arrives.
     */
    private fun onNewOrderId(context: Context, obj: JSONObject, prefHelper: PrefHelper) {

        Timber.e("new Order ARRIVED")

        val serviceOnline = prefHelper.isServiceOnline
        val canGetOtherOrder = prefHelper.canGetOtherOrder
        try {
            val order_id = obj.getInt("order_id")

            // An offline driver gets the order reported back with the flag pair (0, 1), and it is
            // not fetched.
            if (!serviceOnline) {
                Timber.e("driver switch off service")
                sendDeliverRetro(context.applicationContext as ApplicationClass, order_id, 0, 1)
                return
            }

            // A driver who already holds stored orders can take another only when canGetOtherOrder
            // is set. Otherwise the order is reported back with the flag pair (1, 0). For example,
            // one stored order with canGetOtherOrder false returns here, and zero stored orders
            // always reach getOrder.
            if (!DatabaseManager.getInstance(context).getOrders().isEmpty()) {
                if (!canGetOtherOrder) {
                    Timber.e("can not get Other Order it have one at this time")
                    sendDeliverRetro(context.applicationContext as ApplicationClass, order_id, 1, 0)
                    return
                }
            }
            // This is the only path that fetches the order.
            getOrder(context, order_id)
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure report includes the raw order JSON so the server log shows what was
            // received.
            sendLog(context, "FCM NEW ORDER CATCH", e.message + " orderJson:" + obj.toString() + " FCM catch New Order")
        }

    }

    /**
     * Runs for "order_cancelled". Cancellation UI appears only when the order is among the locally
     * stored ones.
     */
    private fun onCancelOrder(context: Context, obj: JSONObject) {

        val orders = DatabaseManager.getInstance(context).getOrders()

        val order_id = obj.getInt("order_id")

        for (orderClass in orders) {
            if (order_id == orderClass.id) {

                // For a matching stored order, the handler posts CancelOrderEvent, shows the
                // cancel notification and opens DialogActivity. If order ids repeat in storage,
                // this happens once per matching row.
                doOnTry({
                    // order canceled
                    EventBus.getDefault().post(CancelOrderEvent(orderClass))

                    val title = context.getString(R.string.strOrderCancelTitle)
                    val body = context.getString(R.string.strOrderCancel)
                    NotifyHelper(context, title, body).generate(NotifyHelper.TYPE.CANCEL).show()

                    val mainIntent = Intent(context, DialogActivity::class.java)
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(mainIntent)
                })
            }
        }
        // Posted whether or not a stored order matched, so a screen that shows an order not yet
        // stored can still react to the cancel.
        EventBus.getDefault().post(CancelOrderInOrderViewEvent(order_id))
    }

    /**
     * OrderChangeEvent is posted first for every update. The status then picks at most one of
     * three further actions.
     */
    private fun onOrderUpdate(context: Context, obj: JSONObject) {
        EventBus.getDefault().post(OrderChangeEvent())

        val order_status = obj.getString("order_status")

        // The contains check runs before the startsWith check, so a status such as
        // "cancelled_accepted" takes the accepted branch.
        if (order_status.contains("accepted")) {
            val order_id = obj.getInt("order_id")
            EventBus.getDefault().post(AcceptedInOrderViewEvent(order_id))
        } else if (order_status.startsWith("cancelled")) {
            // This branch repeats the cancel handling of onCancelOrder for statuses that start
            // with "cancelled".
            val orders = DatabaseManager.getInstance(context).getOrders()

            val order_id = obj.getInt("order_id")

            for (orderClass in orders) {
                if (order_id == orderClass.id) {
                    doOnTry({
                        // order canceled
                        EventBus.getDefault().post(CancelOrderEvent(orderClass))

                        val title = context.getString(R.string.strOrderCancelTitle)
                        val body = context.getString(R.string.strOrderCancel)
                        NotifyHelper(context, title, body).generate(NotifyHelper.TYPE.CANCEL).show()

                        val mainIntent = Intent(context, DialogActivity::class.java)
                        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(mainIntent)
                    })
                }
            }
            EventBus.getDefault().post(CancelOrderInOrderViewEvent(order_id))
        } else if (!DatabaseManager.getInstance(context).getOrders().isEmpty()) {

            val title = "سفارش تغییر یافت"
            val body = "برای مشاهده تغییرات کلیک کنید و مجددا اطلاعات سفارش را بررسی نمایید"
            createNotificationMessage(context, title, body)
        }
    }

    private fun sendLog(context: Context, type: String, msg: String) {
        val logHelper = LogHelper(context)
        logHelper.send(type, msg)
    }

    /**
     * Handles "user_credit": it posts the new credit as text and stores it as text in PrefHelper.
     */
    private fun onUpdateCredit(obj: JSONObject, prefHelper: PrefHelper) {

        doOnTry({

            val credit = obj.getInt("credit")
            EventBus.getDefault().post(CreditOrderEvent(credit.toString()))
            prefHelper.credit = credit.toString()
            Timber.e("new_credit type = %s", credit)
        })

    }

    /**
     * Handles "credit": it reads "new_credit" instead of "credit", and otherwise stores and posts
     * the same way as the other overload.
     */
    private fun onUpdateCredit(context: Context, obj: JSONObject, prefHelper: PrefHelper) {

        doOnTry({

            val credit = obj.getInt("new_credit")
            EventBus.getDefault().post(CreditOrderEvent(credit.toString()))
            prefHelper.credit = credit.toString()

            // The credit notification appears only when "message" has at least one character. An
            // empty string stores the credit and shows nothing.
            if (obj.getString("message") != null && obj.getString("message").length > 0) {
                createNotificationMessage(context, "اعتبار", obj.getString("message"))
            }

            Timber.e("new_credit type = $credit")
        })

    }

    /**
     * "-1" is the value that makes checkTokenExpire return false. After a block,
     * createNotification sends taps to LoginActivity.
     */
    private fun onUserBlocked(prefHelper: PrefHelper) {
        prefHelper.exp = "-1"
        EventBus.getDefault().post(BlockedEvent())
    }

    /**
     * The chat object sits under "message" and is mapped to ChatClass with Gson. The same order_id
     * is passed to the event and to the notification.
     */
    private fun onNewChat(context: Context, obj: JSONObject) {
        doOnTry({
            val chatObj = Gson().fromJson<ChatClass>(JsonParser().parse(obj.get("message").toString()), ChatClass::class.java)
            EventBus.getDefault().post(NewChatMessageEvent(chatObj, obj.getInt("order_id")))
            createChatNotification(context, obj.getInt("order_id"), chatObj)
            Timber.e("CHAT : %s", obj.toString())
        })
    }

    /**
     * "is_active" decides which of the two events is posted. Despite the type name, true posts
     * DriverActivatedEvent.
     */
    private fun onDriverDeactivate(obj: JSONObject) {
        doOnTry({
            if (!obj.getBoolean("is_active")) {
                EventBus.getDefault().post(DriverDeactivatedEvent())
            } else {
                EventBus.getDefault().post(DriverActivatedEvent())
            }
        })
    }

    /**
     * The message is a JSON string under "message", mapped to MessageFCMClass. The event is posted
     * before any notification.
     */
    private fun onNewNotificationMessage(context: Context, obj: JSONObject, prefHelper: PrefHelper) {
        doOnTry({

            val uid = prefHelper.uid

            val message = Gson().fromJson<MessageFCMClass>(JsonParser().parse(obj.getString("message")), MessageFCMClass::class.java)

            EventBus.getDefault().post(MessageEvents(message.title, message.body, message.priority, uid, message.id, message.url))

            // A show_notification of 0 suppresses the system notification, and any other value
            // shows it. The event and the delivery report happen in both cases.
            if (message.show_notification != 0) {
                createNotification(context, message.title, message.body, message.id, message.url)
            }

            // Delivery is reported back for the message id with SendDeliverMessageClass(1, 0),
            // whether or not a notification was shown.
            RetroPostHelper.sendMessageDeliver(context, uid, message.id, SendDeliverMessageClass(1, 0))
            Timber.e("NOTIFICATION : %s", obj.toString())
        })
    }

    /**
     * The new URL is written to the preferences and to the static ApplicationClass.BASE_URL. Code
     * that reads either one picks it up, both now and after a restart.
     */
    private fun onNewURL(obj: JSONObject, prefHelper: PrefHelper) {
        doOnTry({
            val url = obj.get("url").toString()
            prefHelper.baseUrl = url
            ApplicationClass.BASE_URL = url
        })
    }

    /**
     * Taps open MainMapActivity while the stored expiry is still ahead. Otherwise they open
     * LoginActivity, carrying the message so it can be shown after sign-in.
     */
    internal fun createNotification(ctx: Context, title: String, msg: String, messageId: Int, url: String?) {

        // The millisecond clock is truncated to Int and may be negative. It serves as both request
        // code and notification id, so notifications created in different milliseconds neither
        // replace each other nor share a PendingIntent.
        val id_r = System.currentTimeMillis().toInt()
        var playIntent: Intent? = null
        if (checkTokenExpire(ctx)) {
            playIntent = Intent(ctx, MainMapActivity::class.java)

        } else {
            playIntent = Intent(ctx, LoginActivity::class.java)
            playIntent!!.putExtra("haveMessage", true)
            playIntent!!.putExtra("messageId", messageId)
            playIntent.putExtra("msg", msg)
            playIntent.putExtra("title", title)
            playIntent.putExtra("url", url)
        }

        // FLAG_UPDATE_CURRENT refreshes the extras of a PendingIntent that has the same request
        // code. FLAG_IMMUTABLE is set alongside it.
        val istRIntent = PendingIntent.getActivity(ctx, id_r, playIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val titles: Spanned
        val msgFin: Spanned

        // Title and body are treated as HTML. API 24 and above need the mode flag, and older
        // versions use the deprecated one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            titles = SpannedString(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY))
            msgFin = SpannedString(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY))
        } else {
            @Suppress("DEPRECATION")
            titles = SpannedString(Html.fromHtml(title))
            @Suppress("DEPRECATION")
            msgFin = SpannedString(Html.fromHtml(msg))
        }

        val mBuilder = NotificationCompat.Builder(ctx, "shipnow-message")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_luncher_new_order)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(istRIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(msgFin))
                .setContentTitle(titles)
                .setContentText(msgFin)

        val mNM = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O, so the channel is created, or looked up again, just
        // before each notify.
        if (isAbove(Build.VERSION_CODES.O)) {
            val notificationChannel = getNotificationChannel("shipnow-message")
            mNM.createNotificationChannel(notificationChannel)
            mBuilder.setChannelId(notificationChannel.id)
        }
        mNM.notify(id_r, mBuilder.build())

    }

    /**
     * Returns true only when the current time in epoch seconds is below exp and exp is not -1. For
     * example, exp "500" at second 400 gives true, and "-1" always gives false. A non-numeric exp
     * makes toLong throw.
     */
    private fun checkTokenExpire(context: Context): Boolean {

        val prefHelper = PrefHelper(context)

        val exp = prefHelper.exp
        if (TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis) < exp.toLong() && exp.toLong() != -1L) {
            return true
        } else
            return false

    }

    /**
     * Every call uses the fixed notification id 15 and request code 0, so a newer message replaces
     * the one still shown, and every tap opens MainMapActivity.
     */
    internal fun createNotificationMessage(ctx: Context, title: String, message: String) {
        val istRIntent = PendingIntent.getActivity(ctx, 0,
                Intent(ctx, MainMapActivity::class.java),
                PendingIntent.FLAG_IMMUTABLE)
        val mBuilder: Notification.Builder

        mBuilder = Notification.Builder(ctx)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_luncher_new_order)
                .setContentTitle(title)
                .setTicker(title)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(istRIntent)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mBuilder.setContentText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
            mBuilder.setStyle(Notification.BigTextStyle().bigText(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY)))
        } else {
            @Suppress("DEPRECATION")
            mBuilder.setContentText(Html.fromHtml(message))
            @Suppress("DEPRECATION")
            mBuilder.setStyle(Notification.BigTextStyle().bigText(Html.fromHtml(message)))
        }

        val mNM = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (isAbove(Build.VERSION_CODES.O)) {
            val notificationChannel = getNotificationChannel("shipnow-message")
            mNM.createNotificationChannel(notificationChannel)
            mBuilder.setChannelId(notificationChannel.id)
        }
        // Because the id is fixed, only the latest credit or order-change message stays visible.
        mNM.notify(15, mBuilder.build())

    }

    /**
     * A sender of "customer" selects the customer title, and any other sender selects the operator
     * title. A "voice" message shows a fixed label instead of its text.
     */
    internal fun createChatNotification(ctx: Context, orderId: Int, message: ChatClass) {
        val body = if (message.type == "voice") "پیام صوتی" else message.text
        val title = if (message.sender == "customer") "پیام از مشترک" else "پیام از اپراتور"

        val id_r = System.currentTimeMillis().toInt()
        val playIntent: Intent

        // The messenger opens only when the first stored order is the chat's order. With no
        // orders, or with a different first order, the tap opens MainMapActivity. Both intents
        // carry the same extras.
        val ordersList = DatabaseManager.getInstance(ctx).getOrders()
        if (ordersList.isEmpty())
            playIntent = Intent(ctx, MainMapActivity::class.java)
        else if (!ordersList.isEmpty() && ordersList[0].id != orderId)
            playIntent = Intent(ctx, MainMapActivity::class.java)
        else
            playIntent = Intent(ctx, MessengerActivity::class.java)

        playIntent.putExtra("order_id", orderId)
        playIntent.putExtra("receiver", message.sender)

        val istRIntent = PendingIntent.getActivity(ctx, id_r, playIntent,
                PendingIntent.FLAG_UPDATE_CURRENT)

        val mBuilder: Notification.Builder
        mBuilder = Notification.Builder(ctx)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_luncher_new_order)
                .setContentTitle(title)
                .setTicker(title)
                .setContentText(body)
                .setStyle(Notification.BigTextStyle().bigText(body))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(istRIntent)

        val mNM = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (isAbove(Build.VERSION_CODES.O)) {
            // Chat uses its own channel id, which keeps its settings separate from other messages.
            val notificationChannel = getNotificationChannel("shipnow-chat")
            mNM.createNotificationChannel(notificationChannel)
            mBuilder.setChannelId(notificationChannel.id)
        }
        mNM.notify(id_r, mBuilder.build())

    }

    /**
     * Returns the chat channel for "shipnow-chat" and the message channel for every other value.
     * Both have high importance and the default notification sound.
     */
    private fun getNotificationChannel(type: String): NotificationChannel {

        val systemChannel: NotificationChannel

        if (type == "shipnow-chat") {
            systemChannel = NotificationChannel("shipnow-chat", "shipnow-chat", NotificationManager.IMPORTANCE_HIGH)
        } else if (type == "shipnow-message") {
            systemChannel = NotificationChannel("shipnow-message", "shipnow-message", NotificationManager.IMPORTANCE_HIGH)
        } else {
            systemChannel = NotificationChannel("shipnow-message", "shipnow-message", NotificationManager.IMPORTANCE_HIGH)
        }

        // The sound and importance take effect only when the channel is first created. Re-creating
        // an existing id leaves the user's saved settings in place.
        systemChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())

        return systemChannel

    }

}
