/*
 * Plays a queue of ads one after another, each either a video in the ExoPlayer view or an image
 * shown for ten seconds, with a skip button on top. onCreate builds the queue from the intent and
 * starts playAd at index 0. playAd picks the display path by mime type, reports delivery and sets
 * up skipping. The video end listener, the image timer and the skip button each advance
 * currentAdIndex, and each finishes the activity once the last index is reached. The player, timer
 * and handler are released or cleared on finish and on destroy.
 */
package ir.tortarex.chabokdriver.view.ads

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ir.tortarex.chabokdriver.databinding.LayoutAdsBinding
import ir.tortarex.chabokdriver.helpers.Kotlin.PrefHelper
import ir.tortarex.chabokdriver.helpers.RetroPostHelper
import ir.tortarex.chabokdriver.models.Rest.Receive.SkippableAdsResponse
import ir.tortarex.chabokdriver.models.Rest.Send.SendDeliverMessageClass
import ir.tortarex.chabokdriver.view.base.BaseActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.net.URLConnection

class AdActivity : BaseActivity() {
    private lateinit var binding: LayoutAdsBinding
    private lateinit var playerView: PlayerView
    lateinit var imageOverlay: ImageView
    private lateinit var skipButton: TextView
    private var player: ExoPlayer? = null
    private var countDownTimer: CountDownTimer? = null
    private lateinit var adsList: List<SkippableAdsResponse.AdItem>
    private var currentAdIndex = 0

    // Listener of the current video ad, replaced for each new video
    private var playbackListener: Player.Listener? = null

    // Runs the delayed advance of image ads
    private val imageHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializePlayer()

        // Queued ads come as JSON under "ads_json"; an ad pushed by FCM (ad_message) comes as its url alone.
        val adsJson = intent.getStringExtra("ads_json")
        // When neither extra is present the list is empty, so no ad is played and the screen stays
        // open until it is closed.
        adsList = if (adsJson != null) Gson().fromJson(
            adsJson,
            object : TypeToken<List<SkippableAdsResponse.AdItem>>() {}.type
        ) else listOfNotNull(intent.getStringExtra("url")?.let { pushedAd(it) })

        if (adsList.isNotEmpty()) {
            playAd(adsList[currentAdIndex])
        }
    }

    /** The pushed ad's kind (image or video) is read from its url's file name. */
    private fun pushedAd(url: String) = SkippableAdsResponse.AdItem().apply {
        mediaPath = url
        adData = SkippableAdsResponse.AdData().apply { mime = URLConnection.guessContentTypeFromName(url) }
    }

    private fun initializePlayer() {
        player = SimpleExoPlayer.Builder(this).build()
        playerView = binding.adPlayerView
        imageOverlay = binding.imageOverlay
        skipButton = binding.btnSkip

        playerView.player = player
        skipButton.visibility = View.GONE
    }

    private fun playAd(ad: SkippableAdsResponse.AdItem) {
        binding.adTitle.text = ad.title ?: "عنوان آگهی"
        binding.adDescription.text = ad.description ?: "توضیحات آگهی"

        // A null mime, or one containing neither "video" nor "image", shows nothing, yet delivery
        // is still sent and the skip button is still set up.
        if (ad.adData?.mime?.contains("video") == true) {
            showVideoAd(ad)
        } else if (ad.adData?.mime?.contains("image") == true) {
            showImageAd(ad)
        }

        sendAdDelivered()
        configureSkip(ad)
    }

    /**
     * Reports the ad at currentAdIndex as delivered for the stored user id; every caller has
     * already moved that index to the ad now being shown.
     */
    private fun sendAdDelivered() {
        // Deliver message immediately
        val item = adsList[currentAdIndex]
        RetroPostHelper.sendMessageDeliver(
            this,
            PrefHelper(this).uid,
            item.id,
            SendDeliverMessageClass(1, 1)
        )
    }

    private fun configureSkip(ad: SkippableAdsResponse.AdItem) {
        // Skip right away, or after a countdown when isForceToWatch is set
        countDownTimer?.cancel() // Cancel any existing timer
        skipButton.visibility = View.VISIBLE
        skipButton.setOnClickListener(null)

        // Only an explicit false skips the wait, so a null flag or missing adData takes the
        // countdown branch.
        if (ad.adData?.isForceToWatch == false) {
            skipButton.text = "رد کردن"
            skipButton.setOnClickListener {
                skipAd()
            }
        } else {
            countDownTimer = object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division rounds down, so 7400 ms left shows 7 seconds.
                    val secondsLeft = millisUntilFinished / 1000
                    skipButton.text = "$secondsLeft ثانیه"
                }

                override fun onFinish() {
                    skipButton.text = "رد کردن"
                    skipButton.setOnClickListener {
                        skipAd()
                    }
                }
            }.start()
        }
    }

    private fun showVideoAd(ad: SkippableAdsResponse.AdItem) {
        playerView.visibility = View.VISIBLE
        imageOverlay.visibility = View.GONE

        val mediaItem = ad.mediaPath?.let { MediaItem.fromUri(it) }
        mediaItem?.let {
            player?.setMediaItem(it)
            player?.prepare()
            player?.playWhenReady = true
            // Removing the previous listener keeps one listener on the player, so a single ended
            // state advances the queue only once.
            playbackListener?.let { old -> player?.removeListener(old) }
            val listener = object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    if (state == Player.STATE_ENDED) {
                        // With three ads, index 2 equals size - 1, so the last video closes the
                        // screen instead of indexing past the end of the list.
                        if (currentAdIndex == adsList.size - 1) {
                            finishActivity()
                        } else {
                            currentAdIndex++
                            playAd(adsList[currentAdIndex])
                        }
                    }
                }
            }
            playbackListener = listener
            player?.addListener(listener)
        }
    }

    private fun showImageAd(ad: SkippableAdsResponse.AdItem) {
        imageOverlay.visibility = View.VISIBLE
        player?.stop()

        // Load bitmap asynchronously
        val shownIndex = currentAdIndex
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // submit().get() blocks until Glide finishes, which is why this runs on the IO
                // dispatcher. Failures are only printed, and the overlay keeps whatever it showed
                // before.
                val bitmap = Glide.with(imageOverlay.context)
                    .asBitmap()
                    .load(ad.mediaPath)
                    .submit()
                    .get()
                withContext(Dispatchers.Main) {
                    if (currentAdIndex == shownIndex) {
                        imageOverlay.setImageBitmap(bitmap)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Display image for 10 seconds
        imageHandler.postDelayed({
            if (currentAdIndex == adsList.size - 1) {
                finishActivity()
            } else {
                currentAdIndex++
                playAd(adsList[currentAdIndex])
            }
        }, 10000)
    }

    private fun skipAd() {
        countDownTimer?.cancel()
        // Removes the pending image advance, so skipping an image does not advance the queue a
        // second time when its ten seconds run out.
        imageHandler.removeCallbacksAndMessages(null)
        if (currentAdIndex == adsList.size - 1) {
            finishActivity()
        } else {
            currentAdIndex++
            playAd(adsList[currentAdIndex])
        }
    }

    private fun finishActivity() {
        player?.release()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        player?.release()
        countDownTimer?.cancel()
        imageHandler.removeCallbacksAndMessages(null)
    }

    override fun onBackPressed() {
        // Closes this activity together with the activities below it in the task, rather than
        // returning to the previous screen.
        finishAffinity()
    }
}
