/*
 * Runs the chat screen for one order between the driver and either a customer or an operator. It
 * loads the message history from the server, sends text, sends recorded voice clips in customer
 * chats only, and plays voice clips. onCreate reads the order id and receiver from the intent,
 * builds the two ChatUser objects and fetches history; getMessages rebuilds the shared messages
 * list, while sendMessage and the EventBus handler append to it, each followed by a refresh of the
 * message view. A recorded clip is uploaded by sendVoice, whose success chains into sendMessage;
 * playback goes through voiceFile, downloadVoice and writeResponseBodyToDisk into
 * defaultVoiceFolder, then playMusic.
 */
package ir.tortarex.chabokdriver.view.chat

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.SeekBar

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.github.norlafen.chatmessageview.model.ChatUser
import com.github.norlafen.chatmessageview.model.Message

import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityChatBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.doOnTry
import ir.tortarex.chabokdriver.helpers.Kotlin.setEventBus
import ir.tortarex.chabokdriver.helpers.Kotlin.showToast
import ir.tortarex.chabokdriver.helpers.View.Dialogs
import ir.tortarex.chabokdriver.helpers.View.ExpandCollapseAnimation
import ir.tortarex.chabokdriver.helpers.View.MessageBox
import ir.tortarex.chabokdriver.helpers.Kotlin.RetrofitCallback
import ir.tortarex.chabokdriver.models.Rest.Receive.ChatClass
import ir.tortarex.chabokdriver.models.Rest.Receive.GetMessageReceiveClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendMessageResponseClass
import ir.tortarex.chabokdriver.models.Rest.Receive.SendVoiceReceiveClass
import ir.tortarex.chabokdriver.repository.events.NewChatMessageEvent
import ir.tortarex.chabokdriver.view.base.BaseActivity
import ir.tortarex.chabokdriver.view.chat.VoiceAnimation.OnRecordListener

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class MessengerActivity : BaseActivity() {


    //<-------------------------- Variables -------------------------->
    //Chat Info
    private var order_id = 0
    /**
     * Receiver type read from the intent. Only "customer" enables voice; any other value,
     * including null when the extra is absent, is handled as an operator chat.
     */
    private var receiver: String? = null
    /**
     * Current playback position in ms, written by mUpdateSongTime and the prepared listener and
     * compared against finalTime to end the polling loop.
     */
    private var startTime = 0.0
    /**
     * Total duration in ms of the clip being played, set once the player is prepared; it also
     * becomes the seek bar maximum.
     */
    private var finalTime = 0.0
    /**
     * Polling interval of mUpdateSongTime; at 200 ms the seek bar is updated about five times per
     * second.
     */
    private val DELAY = 200  // used to repeat a process after % ms
    //<<<<<<<< Boolean values >>>>>>>>>
    private var noPermission = true
    /**
     * Set once in canSendVoiceHandle. When false, the record button only sends text, and neither
     * the text watcher nor the record listener is attached.
     */
    private var canSendVoice = false
    /**
     * True after a clip has been prepared and started. playMusic uses it to drop the old polling
     * runnable before switching source, and stopMusic clears it.
     */
    private var isInPlay = false
    /**
     * True while playback is running: playMusic sets it, and the play/pause click pauses the
     * player when it is true and resumes it when it is false.
     */
    private var isPause = false
    //<-------------------------- Classes -------------------------->
    var messages = ArrayList<Message>()
    /**
     * Assigned first in onCreate; every listener and network callback below reads views through
     * it.
     */
    private lateinit var binding:ActivityChatBinding

    //<-------------------------- User Info -->
    lateinit var controller: ChatController
    /**
     * Id 1, named by getReceiverName; assigned to incoming customer and operator messages, which
     * are drawn on the left.
     */
    lateinit var customerUser: ChatUser // left user info
    /**
     * Id 0; assigned to messages the driver sent, which are drawn on the right.
     */
    lateinit var driverUser: ChatUser   // right user info

    //<-------------------------- MediaPlayer -->
    private val mHandler = Handler()
    /**
     * Created lazily by playMusic and set back to null by stopMusic, so null means no clip is
     * loaded.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * A new instance is made at each recording start; the record listener reads its filePath to
     * upload or delete the clip.
     */
    private var mediaRecorder: MyMediaRecorder? = null

    /**
     * Polling loop that copies the player position into the seek bar and reposts itself every
     * DELAY ms. It dereferences mediaPlayer with !!, so stopMusic removes this callback before it
     * nulls the player.
     */
    private val mUpdateSongTime: Runnable = object : Runnable {
        override fun run() {
            startTime = mediaPlayer!!.currentPosition.toDouble()
            // Logs whole minutes and the leftover seconds; for 75000 ms this gives 1 min and 75 −
            // 60 = 15 sec.
            Timber.e("%d min, %d sec",
                    TimeUnit.MILLISECONDS.toMinutes(startTime.toLong()),
                    TimeUnit.MILLISECONDS.toSeconds(startTime.toLong()) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(startTime.toLong())
                    ))
            binding.skbPlayer.progress = startTime.toInt()
            // Once the position passes the duration, polling stops; otherwise the next tick is
            // scheduled.
            if (startTime > finalTime) {
                mHandler.removeCallbacks(this)
            } else mHandler.postDelayed(this, DELAY.toLong())
        }
    }

    //<-------------------------- All Requests -->
    private var mCall: Call<SendMessageResponseClass>? = null
    /**
     * Each request field keeps the latest call of its kind so onDestroy can cancel it; a new
     * request overwrites the earlier reference.
     */
    private var getMessageCall: Call<GetMessageReceiveClass>? = null
    private var sendVoiceCall: Call<SendVoiceReceiveClass>? = null
    private var downloadVoiceCall: Call<ResponseBody>? = null

    /**
     * The steps run in a fixed order: binding first, then the voice folder, then getBundleData, so
     * that receiver is known before the users, canSendVoice and viewHandle read it. getBundleData
     * may call finish(), but the rest of onCreate still runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The app's own external folder (internal when none is mounted) needs no storage permission.
        defaultVoiceFolder = (getExternalFilesDir(null) ?: filesDir).toString() + File.separator + "voice/"

        //Controller
        controller = ChatController(this)
        //Get Bundle Values
        getBundleData()
        //<-------------------------- OnCreate Methods --------------------------> :
        //<<<<<<< USER Info >>>>>>>>>
        driverUser = ChatUser(0, "شما", null)
        // getReceiverName reads receiver, so this line has to follow getBundleData.
        customerUser = ChatUser(1, getReceiverName(), null)
        //<<<<<<< canSendVoice >>>>>>>>>
        canSendVoiceHandle()
        //<<<<<<< MessageView >>>>>>>>>
        val messageView = binding.messageView
        // init messageView :
        controller.messageViewConfig(messageView, messages)
        // send request to get past messages 
        getMessages(order_id)
        // class's methods
        voiceHandle()
        // viewHandle branches on canSendVoice, so canSendVoiceHandle must run before it.
        viewHandle()
        toolbarInit()
        // manage runtime permission :
        if (!checkPermission()) {
            // checkPermission is true for operator chats, so the RECORD_AUDIO request is made only
            // in customer chats that lack it. The answer arrives in onRequestPermissionsResult.
            requestPermission()
        } else noPermission = false
    }

    //<-------------------------- Sub Methods -------------------------->
    private fun getBundleData() {
        val bundle = intent.extras
        if (bundle != null) {
            // If the extras exist but have no order key, getInt returns NO_ORDER. That case and
            // missing extras both end the screen with a toast.
            order_id = bundle.getInt("order_id", NO_ORDER)
            if (order_id == NO_ORDER) {
                this.showToast("سفارش پایان یافته است")
                finish()
            }
            // receiver stays null when the key is absent, and null is later treated like an
            // operator.
            receiver = bundle.getString("receiver")
        } else {
            this.showToast("مشکل در بارگذاری صفحه لطفا مجدد تلاش کنید")
            finish()
        }
    }

    /**
     * Null or any receiver other than "customer" gives false.
     */
    private fun canSendVoiceHandle() {
        /**
         * دایور فقط با مشتری میتونه گفتگوی صوتی داشته باشه
         */
        canSendVoice = receiver == "customer"
    }

    /**
     * Returns true for every receiver other than "customer". Only customer chats send voice, so
     * only they need RECORD_AUDIO.
     */
    private fun isOperatorChat(): Boolean {
        return receiver != TYPE_CUSTOMER
    }

    /**
     * Returns one of two fixed display names: one for "customer" and the other for every other
     * receiver, including null.
     */
    private fun getReceiverName(): String {
        return if (receiver == "customer") "مشترک"
        else "اپراتور"
    }

    private fun toolbarInit() {
        val toolbar = binding.toolbar
        toolbar.tvTitle.text = "چت با ${getReceiverName()} "
        toolbar.tvTitle.typeface = ApplicationClass.boldTypeFace
        // The toolbar back arrow behaves like the system back button.
        toolbar.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Wires the refresh, send/record, bubble and player listeners. It runs once from onCreate
     * after canSendVoice is set.
     */
    private fun viewHandle() {
        //<<<<<<<<<<<<<<<<<<<< ChatDialog >>>>>>>>>>>>>>>>>>>>>>>
        binding.chatRefresher.setOnRefreshListener {
            // Request get messages from Server
            getMessages(order_id)
        }
        // if pushed recordButton
        binding.recordButton.setOnRecordClickListener {
            // In a customer chat, an empty field without permission shows a toast and requests
            // RECORD_AUDIO again. In every other case the field's text is sent as it is.
            if (canSendVoice) {
                if (binding.etChat.text.isNullOrEmpty() && noPermission) {
                    this.showToast(resources.getString(R.string.noPermissionChat))
                    requestPermission()
                } else
                    sendMessage(order_id, ChatClass(binding.etChat.text.toString(), "text"))
            } else {
                // Operator chats block empty text with a toast instead of sending it.
                if (binding.etChat.text.isNullOrEmpty())
                    this.showToast("پیام نمیتواند خالی باشد")
                else sendMessage(order_id, ChatClass(binding.etChat.text.toString(), "text"))
            }
        }

        // only when send voice
        if (canSendVoice) {
            // The watcher switches the button between the mic and send icons as text appears; the
            // record listener handles the recording lifecycle.
            binding.etChat.addTextChangedListener(myTextWatcher())
            binding.recordView.setOnRecordListener(myRecordListener())
        } else {
            // Without voice, the button becomes a plain white send button with recording turned
            // off.
            binding.recordButton.setImageResource(R.drawable.ic_send)
            binding.recordButton.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.white))
            binding.recordButton.isListenForRecord = false
        }

        /*
     * handling voice playing on message view
     * */
        binding.messageView.setOnBubbleClickListener(object : Message.OnBubbleClickListener {
            override fun onClick(message: Message) {
                // For voice bubbles, messageText is used as the local file name and getVoicePath
                // as the download link.
                if (message.type === Message.Type.VOICE && message.messageText != null) {
                    // voiceFile returns null when the name resolves outside defaultVoiceFolder,
                    // for example "../x", and the click is then ignored.
                    val file = voiceFile(message.messageText) ?: return
                    // A cached copy plays at once; otherwise the clip is downloaded under the same
                    // name and played after it is written.
                    if (file.exists()) {
                        Timber.e(file.path)
                        playMusic(file.path)
                    } else {
                        val link: String = message.getVoicePath()!!
                        downloadVoice(link, message.messageText)
                    }
                }
            }
        })

        /**
         * Music Player Manager
         */
        binding.ivPlayPause.setOnClickListener(View.OnClickListener {
            // isPause true means the player is running, so this branch pauses it and shows the
            // play icon; the else branch resumes it and shows pause. Both do nothing while no clip
            // is loaded.
            if (isPause) {
                if (mediaPlayer != null) {
                    isPause = false
                    mediaPlayer!!.pause()
                    binding.ivPlayPause.setImageResource(R.drawable.ic_play)
                }
            } else {
                if (mediaPlayer != null) {
                    isPause = true
                    mediaPlayer!!.start()
                    binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
                }
            }
        })
        // Stops playback, releases the player and collapses the player card.
        binding.ivCancelMusic.setOnClickListener { stopMusic() }
        binding.ivRefresh.setOnClickListener {
            // Spins the refresh icon once, over 1000 ms around its centre, while the history
            // reloads.
            val rotateAnimation = RotateAnimation(360f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f)
            rotateAnimation.duration = 1000
            binding.ivRefresh.animation = rotateAnimation
            getMessages(order_id) // get all messages
        }
    }

    //<editor-fold desc="المان ها">
    /***
     * Send Messages
     * @param order_id
     * @param post
     */
    fun sendMessage(order_id: Int, post: ChatClass) {
        //<editor-fold desc="Send Request">
        try {
            // The button stays disabled until a response or a non-cancel failure enables it again,
            // which blocks a second send while one is in flight.
            binding.recordButton.isEnabled = false
        } catch (e: NullPointerException) {
        }
        // Every message from this screen carries the driver as sender and the intent's receiver as
        // recipient.
        post.setRecipient(receiver)
        post.setSender("driver")
        // Replaces any earlier reference, so onDestroy can cancel only the most recent send.
        mCall = ApplicationClass.get(this).apiService.sendChatMessage(order_id, post)
        if (mCall != null) {
            mCall!!.enqueue(object : Callback<SendMessageResponseClass?> {
                override fun onResponse(call: Call<SendMessageResponseClass?>, response: Response<SendMessageResponseClass?>) {
                    try {
                        binding.recordButton.isEnabled = true
                    } catch (e: NullPointerException) {
                    }
                    try {
                        val smrc = response.body()
                        // A bubble is added only when the body reports success. Its timestamp is
                        // the server date from the response, not the local clock.
                        if (smrc != null && smrc.isSuccess) {
                            val message = Message.Builder()
                                    .setUser(driverUser).hideIcon(true)
                                    .setCreatedAt(controller.getCalender(smrc.data.date))
                                    .setRightMessage(true)
                                    .setMessageText(post.text)
                                    .build()
                            // Voice messages chained from sendVoice are marked VOICE and keep
                            // their link, so a later click on the bubble can play them.
                            if (post.type == "voice") {
                                message.type = Message.Type.VOICE
                                message.setVoicePath(post.getVoice_path())
                            }
                            messages.add(message) // add chat into messages and then refresh chatView
                            binding.etChat.setText("") // clear editText after send message
                            binding.messageView.refresh(messages)
                            binding.messageView.scrollToEnd()
                        } else {
                            // Failure path: the server's error_message is shown when it is
                            // non-empty; otherwise a generic connection toast appears.
                            Timber.e("%s%s", response.code().toString(), response.message())
                            binding.recordButton.isEnabled = true
                            if (smrc != null && smrc.error_message != null && smrc.error_message != "") this@MessengerActivity.showToast(smrc.error_message)
                            else this@MessengerActivity.showToast("مشکل در ارتباط با سرور")
                        }
                    } catch (e: Exception) {
                        // Any exception while reading the body or adding the bubble ends here; the
                        // button is enabled again and an error toast is shown.
                        Timber.e(e)
                        binding.recordButton.isEnabled = true
                        this@MessengerActivity.showToast("مشکل در دریافت اطلاعات از سرور")
                    }
                }

                override fun onFailure(call: Call<SendMessageResponseClass?>, t: Throwable) {
                    // The only cancel in this activity is in onDestroy, so a cancelled call skips
                    // the dialog and leaves the views alone.
                    if (call.isCanceled) {
                        Timber.e("Request Was Canceled --> getMessages()")
                    } else {
                        Timber.e(t)
                        Dialogs.InternetDialog(this@MessengerActivity, 0)
                        binding.recordButton.isEnabled = true
                    }
                }
            })
            //</editor-fold>
        }
    }

    /***
     * Function to Get Chat Messages
     * @param order_id
     */
    private fun getMessages(order_id: Int) {
        //<editor-fold desc="Get_Request">
        binding.chatRefresher.isRefreshing = true
        binding.recordButton.isEnabled = false
        // NO_ORDER returns before any request is built.
        if (order_id == NO_ORDER) {
            Timber.i("no order type no need to get message")
            return
        }
        // Fetches the full history for the order; the earlier call reference is overwritten.
        getMessageCall = ApplicationClass.get(this).apiService.getChatMessage(order_id)
        if (getMessageCall != null) {
            getMessageCall!!.enqueue(object : Callback<GetMessageReceiveClass?> {
                override fun onResponse(call: Call<GetMessageReceiveClass?>, response: Response<GetMessageReceiveClass?>) {
                    try {
                        binding.chatRefresher.isRefreshing = false
                        binding.recordButton.isEnabled = true
                    } catch (e: NullPointerException) {
                    }
                    try {
                        if (response.body() != null && response.body()!!.isSuccess) {
                            // The list and the view are cleared and rebuilt from the server's full
                            // history. This replaces any bubbles added locally or through
                            // EventBus.
                            messages.clear()
                            binding.messageView.removeAll()
                            for (cc in response.body()!!.data) {
                                val message = Message.Builder()
                                        .hideIcon(true)
                                        .setMessageText(cc.text)
                                        .setCreatedAt(controller.getCalender(cc.date)).build()
                                // Voice entries get their link so the bubble click can download
                                // them later.
                                if (cc.type == "voice") {
                                    message.type = Message.Type.VOICE
                                    message.setVoicePath(cc.voice_path)
                                }
                                // Customer and operator senders go on the left with customerUser;
                                // any other sender, including the driver, goes on the right with
                                // driverUser.
                                if (cc.sender == "customer" || cc.sender == "operator") {
                                    message.setUser(customerUser)
                                    message.setRightMessage(false)
                                } else {
                                    message.setRightMessage(true)
                                    message.setUser(driverUser)
                                }
                                messages.add(message)
                            }
                            binding.messageView.refresh(messages)
                            // The fast scroll jumps to the newest message after a full reload.
                            binding.messageView.scrollToEndFast()
                        } else {
                            Timber.e("%s %s", response.code().toString(), response.message())
                            if (response.body() != null && response.body()!!.error_message != null && response.body()!!.error_message != "") this@MessengerActivity.showToast(response.body()!!.error_message)
                            else this@MessengerActivity.showToast("مشکل در ارتباط با سرور")
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        this@MessengerActivity.showToast("مشکل در دریافت اطلاعات از سرور")
                    }
                }

                // A real network failure clears the spinner and enables the button again; a
                // cancelled call touches nothing.
                override fun onFailure(call: Call<GetMessageReceiveClass?>, t: Throwable) {
                    if (call.isCanceled) {
                        Timber.e("Request Was Canceled --> getMessages()")
                    } else {
                        Timber.e(t)
                        Dialogs.InternetDialog(this@MessengerActivity, 0)
                        binding.chatRefresher.isRefreshing = false
                        binding.recordButton.isEnabled = true
                    }
                }
            })
            //</editor-fold>
        }
    }

    /**
     * Uploads a recorded clip as the multipart field "voice". On success, the clip's file name and
     * the URL returned by the server go to sendMessage as a voice message, so each voice message
     * costs two requests.
     */
    private fun sendVoice(order_id: Int, voicePath: String) {
        try {
            binding.recordButton.isEnabled = false
        } catch (e: NullPointerException) {
        }
        val file = File(voicePath)
        val requestFile = RequestBody.create(MediaType.parse("*multipart/form-data*"), file)
        if (file.path == "") {
            this.showToast("خطا")
        } else {
            // The part uses the local file name, so the server receives the same name that is
            // later stored as messageText.
            val body = MultipartBody.Part.createFormData("voice", file.name, requestFile)
            sendVoiceCall = ApplicationClass.get(this).apiService.sendChatVoice(order_id, body!!)
            if (sendVoiceCall != null) {
                sendVoiceCall!!.enqueue(object : Callback<SendVoiceReceiveClass?> {
                    override fun onResponse(call: Call<SendVoiceReceiveClass?>, response: Response<SendVoiceReceiveClass?>) {
                        try {
                            binding.chatRefresher.isRefreshing = false
                            binding.recordButton.isEnabled = true
                        } catch (e: NullPointerException) {
                        }
                        if (response.body() != null && response.body()!!.isSuccess) {
                            // Takes the last path segment as the file name; a path ending in
                            // /voice/a.mp3 splits to a final element "a.mp3".
                            val fileName = voicePath.split(File.separator.toRegex()).toTypedArray()
                            // This name becomes messageText, which the bubble click later resolves
                            // inside defaultVoiceFolder.
                            sendMessage(order_id, ChatClass(fileName[fileName.size - 1], "voice", response.body()!!.data.getUrl()))
                        } else {
                            Timber.e("%s %s", response.code().toString(), response.message())
                            if (response.body() != null && response.body()!!.error_message != null && response.body()!!.error_message != "") this@MessengerActivity.showToast(response.body()!!.error_message)
                            else this@MessengerActivity.showToast("مشکل در ارتباط با سرور")
                        }
                    }

                    override fun onFailure(call: Call<SendVoiceReceiveClass?>, t: Throwable) {
                        if (call.isCanceled) {
                            Timber.e("Request Was Canceled --> getMessages()")
                        } else {
                            Timber.e(t)
                            Dialogs.InternetDialog(this@MessengerActivity, 0)
                            binding.recordButton.isEnabled = true
                        }
                    }
                })
            }
        }
    }

    /*
     * Voice Methods
     * */
    private fun downloadVoice(voicePath: String, name: String) {
        // Shows a loading box before the download request is sent.
        MessageBox.ShowLoading(this)
        downloadVoiceCall = ApplicationClass.get(this).apiService.downloadVoice(voicePath)
        if (downloadVoiceCall != null) {
            downloadVoiceCall!!.enqueue(object : RetrofitCallback<ResponseBody?>(this@MessengerActivity) {
                override fun onResponseOk(response: ResponseBody?) {
                    if (response == null) return
                    // Writes the body under the message's name and plays it only if the write
                    // finished. For a plain name, playback uses the same path that voiceFile
                    // resolves.
                    val writtenToDisk = writeResponseBodyToDisk(response, name)
                    if (writtenToDisk) playMusic(defaultVoiceFolder + name)
                    Timber.d("file download was a success? %s", writtenToDisk)
                }
            })
        }
    }

    /**
     * Resolves name inside defaultVoiceFolder and returns null if the canonical path leaves it.
     * "a.mp3" gives folder/a.mp3, while "../a.mp3" resolves to the parent and fails the prefix
     * check. The trailing separator in the check also rejects a sibling folder whose name starts
     * with the same letters.
     */
    private fun voiceFile(name: String): File? {
        return try {
            val folder = File(defaultVoiceFolder).canonicalFile
            val file = File(folder, name).canonicalFile
            if (file.path.startsWith(folder.path + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Streams the body into the resolved file in 4096-byte chunks. It returns true only after the
     * whole stream has been written and flushed; a folder that cannot be created, a rejected name
     * or any IOException gives false.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, name: String): Boolean {
        var result = false
        try {
            val folder = File(defaultVoiceFolder)
            if (!folder.exists()) {
                if (!folder.mkdirs()) return false
            }
            try {
                // A .nomedia marker keeps media scanners out of the voice folder. createNewFile
                // returns false once the marker exists, so later downloads take the else branch.
                val mediaStorageDir = File(defaultVoiceFolder, ".nomedia")
                if (mediaStorageDir.createNewFile()) {
                    Timber.i("its cached")
                } else {
                    Timber.e("cached FAILED")
                }
            } catch (e: IOException) {
                e.printStackTrace()
                Timber.e("Can not cache : %s", e.message)
            }
            // Writes only to a path that voiceFile accepted, so a name from the server cannot
            // place a file outside the folder.
            val futureStudioIconFile = voiceFile(name) ?: return false
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                // contentLength can be -1 when the server sends no length; it is used only in the
                // log.
                val fileSize = body.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(futureStudioIconFile)
                while (true) {
                    // read returns -1 at the end of the stream; a short read writes only the bytes
                    // it received.
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                    fileSizeDownloaded += read.toLong()
                    Timber.d("jorvin file download: $fileSizeDownloaded of $fileSize")
                }
                outputStream.flush()
                result = true
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Both streams are closed whether or not the copy failed.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Makes a fresh recorder each time and starts it. Any failure is only logged, and
     * mediaRecorder keeps the new instance, so the end callbacks still call stop on it.
     */
    private fun startRecord() {
        try {
            mediaRecorder = MyMediaRecorder()
            mediaRecorder!!.prepare()
            mediaRecorder!!.start()
            Timber.e(mediaRecorder!!.filePath)
        } catch (e: Exception) {
            e.printStackTrace()
            Timber.e(e)
        }
    }

    private fun voiceHandle() {
        // Links the button to the record view so that pressing and sliding on the button drive the
        // record view's callbacks.
        binding.recordButton.setRecordView(binding.recordView)
        binding.recordView.cancelBounds = 130f
        binding.recordView.setSmallMicColor(Color.parseColor("#005953"))
        // Recordings shorter than a second are not finished normally; they go to onLessThanSecond,
        // which deletes them.
        binding.recordView.setLessThanSecondAllowed(false)
        binding.recordView.setSlideToCancelText("برای لغو بکش")
        binding.recordView.setCustomSounds(R.raw.record_start, R.raw.record_finished, 0) // custom record sounds
        binding.recordView.setOnBasketAnimationEndListener { Timber.d("Basket Animation Finished") }
    }

    /**
     * Shows the player card and loads path asynchronously. Playback, the duration and the polling
     * loop start only in the prepared listener, so the seek bar maximum is set before any progress
     * update.
     */
    private fun playMusic(path: String?) {
        musicAnimation(View.VISIBLE)
        binding.ivPlayPause.setImageResource(R.drawable.ic_pause)
        isPause = true
        if (mediaPlayer == null) mediaPlayer = MediaPlayer() //if Player is Null: make a new instance
        try {
            //If PlayList Is Already Initialized > Stop The Updates; Always Reset So A New Source Is Accepted
            if (isInPlay) {
                // Stops the old loop, so two runnables never poll the same player.
                mHandler.removeCallbacks(mUpdateSongTime)
            }
            // reset returns a reused player to the idle state, which setDataSource requires.
            mediaPlayer!!.reset()
            mediaPlayer!!.setDataSource(path)
            mediaPlayer!!.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start() //Start playback once the file is prepared
                // finalTime is set here, before polling starts, because mUpdateSongTime compares
                // against it.
                finalTime = mediaPlayer.duration.toDouble() //Get Media File Total Duration
                startTime = mediaPlayer.currentPosition.toDouble()
                binding.skbPlayer.max = finalTime.toInt()
                binding.skbPlayer.progress = startTime.toInt()
                mHandler.postDelayed(mUpdateSongTime, DELAY.toLong())
                isInPlay = true
            }
            // prepareAsync returns at once; preparation errors after this point are not caught by
            // the IOException catch below.
            mediaPlayer!!.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            this.showToast("مشکل در پردازش فایل")
        }
        binding.skbPlayer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player, so the polling loop's own progress updates do
                // not feed back into seekTo.
                if (mediaPlayer != null && fromUser) mediaPlayer!!.seekTo(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        mediaPlayer!!.setOnCompletionListener { // when sound played succesfully
            stopMusic()
        }
    }

    // MusicMethods:
    private fun stopMusic() {
        try {
            // The runnable is removed before the release, so mUpdateSongTime cannot reach a null
            // player. Nulling the field makes the next playMusic create a new instance.
            mHandler.removeCallbacks(mUpdateSongTime)
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer = null
            isInPlay = false
            binding.ivPlayPause.setImageResource(R.drawable.ic_play)
            musicAnimation(View.GONE)
        } catch (e: Exception) {
            e.printStackTrace()
            this.showToast("خطا")
        }
    }

    /**
     * state is only compared with the current visibility; the method never sets visibility itself
     * and only starts ExpandCollapseAnimation on the card.
     */
    private fun musicAnimation(state: Int) {
        if (binding.crdMusicPlayer.visibility != state) {
            ExpandCollapseAnimation.setHeightForWrapContent(this, binding.crdMusicPlayer)
            val animation = ExpandCollapseAnimation(binding.crdMusicPlayer, 300)
            binding.crdMusicPlayer.startAnimation(animation)
        }
    }

    /*
    * Permissions:
    * */
    private fun checkPermission(): Boolean {
        // Voice files stay in the app's own folder, which needs no storage permission.
        return isOperatorChat() ||
            checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Request code 1005 has to match the check in onRequestPermissionsResult.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), 1005)
    }

    /**
     * Handles only code 1005 and reads only the first result, since a single permission is
     * requested. A grant turns recording back on only in customer chats with an empty field, the
     * same rule the text watcher applies.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 1005 && grantResults.isNotEmpty()) {
            val RecordPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
            if (RecordPermission) {
                noPermission = false
                if (canSendVoice && binding.etChat.text.isNullOrEmpty()) binding.recordButton.isListenForRecord = true
            } else {
                noPermission = true
                binding.recordButton.isListenForRecord = false
                this.showToast(resources.getString(R.string.noPermissionChat))
            }
        }
    }

    //<-------------------------- Lifecycle Methods -------------------------->
    override fun onStart() {
        super.onStart()
        // Registers for NewChatMessageEvent; onResume registers again after onPause has
        // unregistered.
        this.setEventBus(true)
    }

    override fun onPause() {
        super.onPause()
        // Events pushed while the screen is paused are not received here; the reload in onResume
        // fetches them from the server.
        this.setEventBus(false)
    }

    override fun onResume() {
        super.onResume()
        this.setEventBus(true)
        // Order id 0 skips the reload; NO_ORDER is handled inside getMessages instead.
        if (order_id != 0) getMessages(order_id)
    }

    /**
     * Cancelling the four calls makes their onFailure see isCanceled and skip all UI work after
     * the activity is gone.
     */
    override fun onDestroy() {
        mCall?.cancel()
        getMessageCall?.cancel()
        sendVoiceCall?.cancel()
        downloadVoiceCall?.cancel()

        // Stops the polling loop before the player is released.
        mHandler.removeCallbacks(mUpdateSongTime)
        Timber.e("callBack Removed")
        // The release goes through doOnTry; the field is not nulled because the activity is
        // ending.
        doOnTry({ mediaPlayer?.release() })
        super.onDestroy()
    }

    /*
    * Event Bus
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NewChatMessageEvent) {
        // Get Received Messages
        val message = Message.Builder().hideIcon(true)
            .setMessageText(event.getText())
            .setCreatedAt(controller.getCalender(event.date))
            .setRightMessage(false)
            .build()
        //<editor-fold desc="Set And Check Everything">
        if (event.type == "voice") {
            // Pushed voice messages keep their link like fetched ones, so a click on the bubble
            // can download them.
            message.type = Message.Type.VOICE
            message.setVoicePath(event.voice_path)
        }
        // Customer and operator senders get customerUser; other senders keep no user but are still
        // drawn on the left.
        if (event.sender == "customer" || event.sender == "operator") {
            message.setUser(customerUser)
            message.setRightMessage(false)
        }
        //</editor-fold>
        messages.add(message) // add chat into messages and then refresh chatView
        // The new bubble is appended without a reload, so no server request is made here.
        binding.messageView.refresh(messages)
        binding.messageView.scrollToEnd()
        try {
            // Plays the bundled notification sound through an android.resource URI built from the
            // package name and the raw resource id; any failure is only logged.
            val notification = Uri.parse("android.resource://ir.tortarex.chabokdriver/" + R.raw.notification)
            val r = RingtoneManager.getRingtone(this, notification)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //<editor-fold desc="Listeners">
    inner class myTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Non-empty text turns the button into a send button and stops it from recording. Empty
         * text restores the mic, and recording only if permission has been granted.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null) return
            if (s.length > 0) {
                binding.recordButton.setImageResource(R.drawable.ic_send_button)
                binding.recordButton.isListenForRecord = false
            } else {
                binding.recordButton.setImageResource(R.drawable.ic_mic_white)
                if (!noPermission) binding.recordButton.isListenForRecord = true
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    /**
     * Callbacks from the record view. onStart begins recording; onFinish uploads the clip, while
     * onCancel and onLessThanSecond stop the recorder and delete the file.
     */
    inner class myRecordListener : OnRecordListener {
        override fun onStart() {
            // The text field is hidden while recording, and each ending callback shows it again.
            binding.etChat.visibility = View.GONE
            startRecord()
        }

        override fun onCancel() {
            binding.etChat.visibility = View.VISIBLE
            // The recorder is stopped before its file is deleted; a null recorder is only logged.
            if (mediaRecorder != null) {
                try {
                    mediaRecorder!!.stop()
                    val file = File(mediaRecorder!!.filePath)
                    if (file.delete()) {
                        Timber.e("%s deleted successfully", mediaRecorder!!.filePath)
                    } else {
                        Timber.e("%s steel exist pls delete driverUser", mediaRecorder!!.filePath)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e(e)
                }
            } else {
                Timber.e("<--- mediaRecorder is Null --->")
            }
            Timber.d("Record Canceled")
        }

        /**
         * Stops the recorder and uploads its file through sendVoice.
         */
        override fun onFinish(recordTime: Long) {
            Timber.d("Record Finished")
            binding.etChat.visibility = View.VISIBLE
            try {
                if (mediaRecorder != null) {
                    mediaRecorder!!.stop()
                    // filePath!! throws when no path is set; the catch only logs, so nothing is
                    // uploaded in that case.
                    sendVoice(order_id, mediaRecorder!!.filePath!!)
                } else {
                    Timber.e("mediaRecorder is null")
                    // A missing recorder falls back to the cancel path, which also makes the field
                    // visible again.
                    onCancel()
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        override fun onLessThanSecond() {
            Timber.d("onLessThanSecond")
            // The field is shown again first, before the short clip is stopped and deleted.
            binding.etChat.visibility = View.VISIBLE
            try {
                if (mediaRecorder != null) {
                    mediaRecorder!!.stop()
                    val file = File(mediaRecorder!!.filePath)
                    if (file.delete()) {
                        Timber.e("%s deleted successfully", mediaRecorder!!.filePath)
                    } else {
                        Timber.e("%s steel exist pls delete driverUser", mediaRecorder!!.filePath)
                    }
                } else {
                    Timber.e("mediaRecorder is null")
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    } //</editor-fold>

    //</editor-fold>
    companion object {
        /**
         * Default returned by getInt when order_id is absent; getMessages also checks for it.
         */
        private const val NO_ORDER = -1

        //<-------------------------- Folder -->
        lateinit var defaultVoiceFolder: String
    }
}
