/*
 * Builds a MediaRecorder that, during construction, picks an unused file path in
 * MessengerActivity's voice folder and sets up microphone capture to that path. createName makes
 * sure the folder exists, tries to create a .nomedia file in it, and redraws random names until
 * one is free. init then sets the source, format, encoder and output file, in the order
 * MediaRecorder requires. Callers still have to call prepare and start, and can read the chosen
 * path from filePath.
 */
package ir.tortarex.chabokdriver.view.chat

import android.media.MediaRecorder
import java.io.File
import java.io.IOException
import java.util.Random
import timber.log.Timber

/**
 * MediaRecorder that records to its own randomly named file in the voice folder
 */
class MyMediaRecorder : MediaRecorder() {
    /**
     * This is null when the voice folder could not be created.
     */
    val filePath: String?

    /**
     * @return random five-digit file name
     */
    private val randomFileName: String
        get() {
            val strb = StringBuilder(5)
            val numberString = "123456789"
            for (i in 0..4) {
                // Each digit is drawn from 1 to 9, giving 9^5 = 59049 possible names, none of
                // which contain a zero.
                strb.append(numberString[Random().nextInt(9)])
            }
            return strb.toString()

        }

    private fun createName(): String? {
        val folder = File(MessengerActivity.defaultVoiceFolder)
        if (!folder.exists() && !folder.mkdirs()) {
            Timber.e("CAN Not Create Folder")
            return null
        }
        val noMedia = File(MessengerActivity.defaultVoiceFolder, ".nomedia")
        try {
            if (noMedia.createNewFile()) {
                Timber.i("its cached")
            } else {
                Timber.e("cached FAILED")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Timber.e("Can not cache : %s", e.message)
        }
        var name = randomFileName
        // The loop redraws only while a file with the same name and suffix already exists.
        while (File(folder, name + "shipnowDriver.mp3").exists()) {
            name = randomFileName
        }
        Timber.i("createName()-->name created : %s", name)
        return folder.absolutePath + File.separator + name + "shipnowDriver.mp3"
    }

    init {
        filePath = createName()
        setAudioSource(AudioSource.MIC)
        setOutputFormat(OutputFormat.THREE_GPP)
        setAudioEncoder(AudioEncoder.AAC)
        setOutputFile(filePath)
        Timber.e(filePath)
    }
}
