/*
 * Keeps one recording's state in recording, startTime and startX, which onActionDown sets and the
 * forwarded move and up calls read. A main-looper Runnable redraws the elapsed time each second
 * until stop removes it. Each ending, whether a release, a slide-away or a touch cancel, goes
 * through stop first, which clears the flag, removes the tick and hides the strip, and only then
 * plays a sound and tells the listener.
 */
package ir.tortarex.chabokdriver.view.chat.VoiceAnimation;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import ir.tortarex.chabokdriver.R;
import timber.log.Timber;

/**
 * The recording strip beside a {@link RecordButton}: while the button is held it shows a mic, the
 * running time and the slide-to-cancel hint, and reports the recording to its
 * {@link OnRecordListener}. Its children are hidden when no recording runs.
 */
public class RecordView extends LinearLayout {

    /**
     * Tick period of the timer, and the shortest release that counts as a recording unless
     * lessThanSecondAllowed is set.
     */
    private static final long ONE_SECOND = 1000L;

    private final ImageView smallMic;
    private final TextView timer;
    private final TextView slideToCancel;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself, so it runs until stop or onDetachedFromWindow removes it; the first post in
     * onActionDown runs almost at once and shows 0:00.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            showTime(SystemClock.elapsedRealtime() - startTime);
            handler.postDelayed(this, ONE_SECOND);
        }
    };

    private OnRecordListener recordListener;
    private OnBasketAnimationEnd basketAnimationEnd;
    /**
     * In raw screen pixels, compared with the sideways distance from startX; the default is not
     * scaled by density.
     */
    private float cancelBounds = 130f;
    private boolean lessThanSecondAllowed = false;
    private int startSound;
    private int finishSound;
    private int errorSound;

    private boolean recording;
    private long startTime;
    private float startX;

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp in pixels, e.g. 16 px on a density-2 screen, used as side padding around the timer.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        smallMic = new ImageView(context);
        smallMic.setImageResource(R.drawable.ic_mic_white);
        timer = new TextView(context);
        timer.setPadding(padding, 0, padding, 0);
        slideToCancel = new TextView(context);
        addView(smallMic);
        addView(timer);
        addView(slideToCancel);
        showStrip(false);
    }

    public void setOnRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd basketAnimationEnd) {
        this.basketAnimationEnd = basketAnimationEnd;
    }

    /** Sideways distance in pixels the finger must slide to cancel. */
    public float getCancelBounds() {
        return cancelBounds;
    }

    public void setCancelBounds(float cancelBounds) {
        this.cancelBounds = cancelBounds;
    }

    public void setSmallMicColor(int color) {
        smallMic.setColorFilter(color);
    }

    public void setLessThanSecondAllowed(boolean allowed) {
        lessThanSecondAllowed = allowed;
    }

    public void setSlideToCancelText(String text) {
        slideToCancel.setText(text);
    }

    /** Raw sound resources played at start, finish and cancel; 0 plays nothing. */
    public void setCustomSounds(int startSound, int finishSound, int errorSound) {
        this.startSound = startSound;
        this.finishSound = finishSound;
        this.errorSound = errorSound;
    }

    void onActionDown(MotionEvent event) {
        recording = true;
        startX = event.getRawX();
        startTime = SystemClock.elapsedRealtime();
        slideToCancel.setAlpha(1f);
        showStrip(true);
        handler.post(tick);
        playSound(startSound);
        if (recordListener != null) recordListener.onStart();
    }

    void onActionMove(MotionEvent event) {
        // Moves after a cancel are ignored, so one slide cancels only once.
        if (!recording) return;
        // Either direction counts, so the gesture works in right-to-left layouts too.
        float distance = Math.abs(event.getRawX() - startX);
        // Fades the hint from 1 down to 0.3 as the finger nears the bound; with 130 px, a 65 px
        // slide gives 1 - 0.5 * 0.7 = 0.65.
        slideToCancel.setAlpha(1f - Math.min(distance / cancelBounds, 1f) * 0.7f);
        if (distance >= cancelBounds) cancel();
    }

    void onActionUp(boolean cancelled) {
        // A release after a slide-cancel is ignored, because that recording has already ended.
        if (!recording) return;
        if (cancelled) {
            cancel();
            return;
        }
        // For example, a 700 ms hold is below ONE_SECOND and goes to onLessThanSecond unless short
        // recordings are allowed, while 1000 ms or more goes to onFinish.
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        stop();
        if (recordTime < ONE_SECOND && !lessThanSecondAllowed) {
            playSound(errorSound);
            if (recordListener != null) recordListener.onLessThanSecond();
        } else {
            playSound(finishSound);
            if (recordListener != null) recordListener.onFinish(recordTime);
        }
    }

    private void cancel() {
        stop();
        playSound(errorSound);
        if (recordListener != null) recordListener.onCancel();
        if (basketAnimationEnd != null) basketAnimationEnd.onAnimationEnd();
    }

    private void stop() {
        recording = false;
        handler.removeCallbacks(tick);
        showStrip(false);
    }

    private void showStrip(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(visibility);
        if (!show) showTime(0);
    }

    private void showTime(long millis) {
        long seconds = millis / ONE_SECOND;
        // Minutes and zero-padded seconds, e.g. 75000 ms gives 75 s and shows 1:15; Locale.US
        // keeps the digits Latin.
        timer.setText(String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60));
    }

    private void playSound(int soundRes) {
        if (soundRes == 0) return;
        try {
            MediaPlayer player = MediaPlayer.create(getContext(), soundRes);
            if (player == null) return;
            // Each sound gets its own player, which is released when playback ends; a failure to
            // create or start it is logged and the recording goes on.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating tick, which would otherwise keep reposting after the view is gone,
        // and clears recording so later move or up calls do nothing; no listener is told.
        handler.removeCallbacks(tick);
        recording = false;
        super.onDetachedFromWindow();
    }
}
