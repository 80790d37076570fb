/*
 * Shows a full-screen alert that, right after Helper.setOnLockShow runs, plays the default
 * notification sound at maximum media volume and vibrates in a fixed pattern. The single button is
 * the only way to close it, because back presses are ignored. Destroying it cancels the
 * CANCEL-type notification through NotifyHelper.
 */
package ir.tortarex.chabokdriver.view.dialog

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Bundle
import android.os.Vibrator
import ir.tortarex.chabokdriver.ApplicationClass
import ir.tortarex.chabokdriver.Helper
import ir.tortarex.chabokdriver.R
import ir.tortarex.chabokdriver.databinding.ActivityDialogBinding
import ir.tortarex.chabokdriver.helpers.NotifyHelper
import ir.tortarex.chabokdriver.view.base.BaseActivity

class DialogActivity : BaseActivity() {

    private lateinit var binding: ActivityDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Helper.setOnLockShow(this)
        binding = ActivityDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnDialogActivity.setOnClickListener { finish() }

        binding.btnDialogActivity.typeface = ApplicationClass.boldTypeFace
        binding.tvTitleDialogActivity.typeface = ApplicationClass.boldTypeFace

        // Play the notification sound at full media volume and vibrate
        try {
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Flag 0 changes the media volume without showing the system volume panel, and the new
            // level stays set after the sound ends.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0
            )
            // If the player cannot be created, the exception from the calls below ends the try
            // block, so the vibration is skipped as well.
            val mp = MediaPlayer.create(this, notification)
            // No field keeps the player, so it releases itself when playback finishes.
            mp.setOnCompletionListener { it.release() }
            mp.start()
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Values alternate off and on in milliseconds, starting with a wait: five 500 ms
            // pulses with 100 ms gaps, 3100 ms in all. Repeat index -1 plays the pattern once.
            val pattern = longArrayOf(100, 500, 100, 500, 100, 500, 100, 500, 100, 500, 100)
            vibrator.vibrate(pattern, -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Deprecated(message = "no need to check type")
    private fun putData(type: String?) {
        // A null type leaves the layout's texts as they are. "cancel" picks the order-cancel
        // strings, and any other value picks the other-driver strings.
        if (type == null)
            return

        if (type == "cancel") {
            binding.tvMessageDialogActivity.text = resources.getString(R.string.strOrderCancel)
            binding.tvTitleDialogActivity.text = resources.getString(R.string.strOrderCancelTitle)
        } else {
            binding.tvMessageDialogActivity.text = resources.getString(R.string.getOtherDriver)
            binding.tvTitleDialogActivity.text = resources.getString(R.string.getOtherDriverTitle)
        }
    }

    override fun onDestroy() {
        // This runs before super so the notification is cleared however the activity goes away.
        NotifyHelper(this).cancel(NotifyHelper.TYPE.CANCEL)
        super.onDestroy()
    }

    /**
     * Left empty so that back presses do not close the alert and only the button finishes it.
     */
    override fun onBackPressed() {}
}
