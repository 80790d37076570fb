package ir.tortarex.chabokdriver.helpers.View

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class NoEmojiEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Assigning a new array replaces every filter already on the view, so filters set earlier (for
     * example from XML attributes) no longer apply.
     */
    private fun init() {
        // Apply input filter to restrict emojis
        filters = arrayOf(EmojiExcludeFilter())
    }

    private inner class EmojiExcludeFilter : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Check for emojis in the input
            for (i in start until end) {
                // Emoji outside the Basic Multilingual Plane arrive as surrogate pairs, so each
                // half reports SURROGATE; symbols inside that plane report OTHER_SYMBOL.
                val type = Character.getType(source[i])
                if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                    // If the character is an emoji, return an empty string to block it
                    return ""
                }
            }
            // Otherwise, return null to allow the input
            return null
        }
    }
}
