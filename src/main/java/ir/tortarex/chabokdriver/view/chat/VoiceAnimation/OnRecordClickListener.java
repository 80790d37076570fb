package ir.tortarex.chabokdriver.view.chat.VoiceAnimation;

import android.view.View;

/**
 * A plain tap on a {@link RecordButton} that is not listening for a recording.
 */
public interface OnRecordClickListener {
    void onClick(View v);
}
