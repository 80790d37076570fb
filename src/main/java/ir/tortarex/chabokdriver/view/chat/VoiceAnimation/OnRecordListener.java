package ir.tortarex.chabokdriver.view.chat.VoiceAnimation;

/**
 * Steps of one voice recording made by holding a {@link RecordButton}.
 */
public interface OnRecordListener {

    /** The button was pressed: recording starts. */
    void onStart();

    /** The finger slid past the cancel distance (or the touch was taken away). */
    void onCancel();

    /** The button was released; recordTime is the held time in milliseconds. */
    void onFinish(long recordTime);

    /** Released within a second while short recordings are not allowed. */
    void onLessThanSecond();
}
