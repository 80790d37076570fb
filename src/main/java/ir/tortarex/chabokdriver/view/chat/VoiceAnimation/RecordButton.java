/*
 * Turns the button's raw touch stream into RecordView's down, move and up calls, so RecordView
 * holds all recording state and this class only routes events. Returning true from onTouch while
 * listening consumes the whole gesture, so onClick fires only when listening is off or no
 * RecordView has been set.
 */
package ir.tortarex.chabokdriver.view.chat.VoiceAnimation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The send/record button of the chat. While it listens for recording, holding it records through
 * its {@link RecordView} (press starts, release finishes, sliding sideways cancels); otherwise a tap
 * goes to the {@link OnRecordClickListener}.
 */
public class RecordButton extends AppCompatImageView implements View.OnTouchListener, View.OnClickListener {

    private RecordView recordView;
    /**
     * True from the start, so the button records as soon as setRecordView has been called.
     */
    private boolean listenForRecord = true;
    private OnRecordClickListener onRecordClickListener;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view registers itself for both roles; setting another touch or click listener from
        // outside would replace this routing.
        setOnTouchListener(this);
        setOnClickListener(this);
    }

    public void setRecordView(RecordView recordView) {
        this.recordView = recordView;
    }

    public boolean isListenForRecord() {
        return listenForRecord;
    }

    public void setListenForRecord(boolean listenForRecord) {
        this.listenForRecord = listenForRecord;
    }

    public void setOnRecordClickListener(OnRecordClickListener onRecordClickListener) {
        this.onRecordClickListener = onRecordClickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Not listening: the touch is left to the normal click handling.
        if (!listenForRecord || recordView == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recordView.onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                recordView.onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                // A lifted finger ends the recording, and RecordView decides between a finish and
                // a too-short release.
                recordView.onActionUp(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL comes when a parent takes over the gesture, and it is treated like
                // sliding away: the recording is dropped.
                recordView.onActionUp(true);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (onRecordClickListener != null) onRecordClickListener.onClick(v);
    }
}
