package ir.tortarex.chabokdriver.view.chat.VoiceAnimation;

/**
 * Called once a cancelled recording has been cleared from the {@link RecordView}.
 */
public interface OnBasketAnimationEnd {
    void onAnimationEnd();
}
