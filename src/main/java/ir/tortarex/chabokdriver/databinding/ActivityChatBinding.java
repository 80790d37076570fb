/*
 * Gives typed access to the views of the chat layout, including the custom classes
 * NoEmojiEditText, RecordButton, RecordView and MessageView, along with a CardView, a seek bar,
 * three ImageViews, a SwipeRefreshLayout and an included toolbar. Instances come from inflate,
 * which inflates the layout and forwards its root to bind, or from bind on an existing tree. bind
 * looks up eleven children in a fixed order, each only after the previous one succeeded, and
 * builds the object at the end, so each public field is non-null. If any view is missing, it
 * throws a NullPointerException carrying the resource name of the first id not found.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.norlafen.chatmessageview.view.MessageView;

import ir.tortarex.chabokdriver.R;
import ir.tortarex.chabokdriver.helpers.View.NoEmojiEditText;
import ir.tortarex.chabokdriver.view.chat.VoiceAnimation.RecordButton;
import ir.tortarex.chabokdriver.view.chat.VoiceAnimation.RecordView;

/**
 * Fields are final and the constructor is private; in this code the only route to an instance is
 * bind, which passes only non-null views.
 */
public final class ActivityChatBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwipeRefreshLayout chatRefresher;

    @NonNull
    public final CardView crdMusicPlayer;

    /**
     * This is an app class, not a framework widget. The layout must declare this class or a
     * subclass under et_chat, because the typed assignment in bind casts to it.
     */
    @NonNull
    public final NoEmojiEditText etChat;

    @NonNull
    public final ImageView ivCancelMusic;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivRefresh;

    /**
     * MessageView comes from an external library; the same casting rule applies, so the layout
     * must use that class under message_view.
     */
    @NonNull
    public final MessageView messageView;

    /**
     * recordButton and recordView are also app classes and must match their declared types in the
     * layout for the same reason.
     */
    @NonNull
    public final RecordButton recordButton;

    @NonNull
    public final RecordView recordView;

    @NonNull
    public final AppCompatSeekBar skbPlayer;

    @NonNull
    public final Toolbar2Binding toolbar;

    /**
     * Stores the arguments as given; there are no checks here because bind has already rejected
     * nulls.
     */
    private ActivityChatBinding(
            @NonNull RelativeLayout rootView,
            @NonNull SwipeRefreshLayout chatRefresher,
            @NonNull CardView crdMusicPlayer,
            @NonNull NoEmojiEditText etChat,
            @NonNull ImageView ivCancelMusic,
            @NonNull ImageView ivPlayPause,
            @NonNull ImageView ivRefresh,
            @NonNull MessageView messageView,
            @NonNull RecordButton recordButton,
            @NonNull RecordView recordView,
            @NonNull AppCompatSeekBar skbPlayer,
            @NonNull Toolbar2Binding toolbar) {
        this.rootView = rootView;
        this.chatRefresher = chatRefresher;
        this.crdMusicPlayer = crdMusicPlayer;
        this.etChat = etChat;
        this.ivCancelMusic = ivCancelMusic;
        this.ivPlayPause = ivPlayPause;
        this.ivRefresh = ivRefresh;
        this.messageView = messageView;
        this.recordButton = recordButton;
        this.recordView = recordView;
        this.skbPlayer = skbPlayer;
        this.toolbar = toolbar;
    }

    /**
     * Returns the view bind received, typed as RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params, with attachToRoot false so the returned
     * view is the layout root. The view is then added by hand when attachToParent is true, which
     * requires a non-null parent.
     */
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which id the error names. For example, if recordButton is missing,
     * the seven lookups before it succeed, id was last set to R.id.record_button, and the
     * exception carries that name; R.id.record_view, R.id.skb_player and R.id.toolbar are never
     * checked.
     */
    @NonNull
    public static ActivityChatBinding bind(@NonNull View rootView) {
        int id = R.id.chatRefresher;
        SwipeRefreshLayout chatRefresher = ViewBindings.findChildViewById(rootView, id);
        if (chatRefresher != null) {
            id = R.id.crd_musicPlayer;
            CardView crdMusicPlayer = ViewBindings.findChildViewById(rootView, id);
            if (crdMusicPlayer != null) {
                id = R.id.et_chat;
                NoEmojiEditText etChat = ViewBindings.findChildViewById(rootView, id);
                if (etChat != null) {
                    id = R.id.iv_cancel_music;
                    ImageView ivCancelMusic = ViewBindings.findChildViewById(rootView, id);
                    if (ivCancelMusic != null) {
                        id = R.id.iv_play_pause;
                        ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
                        if (ivPlayPause != null) {
                            id = R.id.iv_refresh;
                            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
                            if (ivRefresh != null) {
                                id = R.id.message_view;
                                MessageView messageView = ViewBindings.findChildViewById(rootView, id);
                                if (messageView != null) {
                                    id = R.id.record_button;
                                    RecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
                                    if (recordButton != null) {
                                        id = R.id.record_view;
                                        RecordView recordView = ViewBindings.findChildViewById(rootView, id);
                                        if (recordView != null) {
                                            id = R.id.skb_player;
                                            AppCompatSeekBar skbPlayer = ViewBindings.findChildViewById(rootView, id);
                                            if (skbPlayer != null) {
                                                id = R.id.toolbar;
                                                // The toolbar is found as a plain View because it is
                                                // an included layout; Toolbar2Binding.bind wraps it
                                                // inside the constructor call below.
                                                View toolbar = ViewBindings.findChildViewById(rootView, id);
                                                if (toolbar != null) {
                                                    // The cast requires a RelativeLayout root; any other
                                                    // root class throws ClassCastException even after
                                                    // all eleven lookups have succeeded.
                                                    return new ActivityChatBinding((RelativeLayout) rootView, chatRefresher, crdMusicPlayer, etChat, ivCancelMusic, ivPlayPause, ivRefresh, messageView, recordButton, recordView, skbPlayer, Toolbar2Binding.bind(toolbar));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached from any failed check in the chain; id names the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
