/*
 * Binds the item_market_state_two layout, a CardView root with twenty required children: two
 * nested cards, two seek bars, three images, two linear layouts and eleven text views. inflate
 * builds the tree and passes it to bind, which looks up each child by its R.id constant in
 * field-declaration order. If all twenty are found, it hands them positionally to the private
 * constructor; at the first null it stops and throws, naming that ID. The IDs mix camelCase and
 * snake_case, so a field name does not always equal the ID it is read from.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemMarketStateTwoBinding implements ViewBinding {
    /**
     * The card that getRoot returns. The two CardView fields below are separate descendants found
     * by lookup, not this root.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Inner cards, distinct from rootView; each needs its own ID under the root for bind to find
     * it.
     */
    @NonNull
    public final CardView crdFinalGoalCount;

    @NonNull
    public final CardView crdFirstGoalCount;

    /**
     * Declared as AppCompatSeekBar, so the views under these IDs must be that class or a subclass.
     * Any other widget type fails with ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final AppCompatSeekBar finalGoalProgress;

    @NonNull
    public final AppCompatSeekBar firstGoalProgress;

    @NonNull
    public final ImageView ivFinalGoalCount;

    @NonNull
    public final ImageView ivFirstGoalCount;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout lnrDiverGoal;

    @NonNull
    public final LinearLayout lnrDumb;

    @NonNull
    public final TextView tvDateDumbMarket;

    @NonNull
    public final TextView tvDateMarket;

    @NonNull
    public final TextView tvDriverCount;

    @NonNull
    public final TextView tvDriverCountDumb;

    @NonNull
    public final TextView tvDriverNameMarket;

    @NonNull
    public final TextView tvDriverStatusMarket;

    @NonNull
    public final TextView tvFinalGoalCount;

    @NonNull
    public final TextView tvFinalGoalMessage;

    @NonNull
    public final TextView tvFirstGoalCount;

    @NonNull
    public final TextView tvFirstGoalMessage;

    @NonNull
    public final TextView tvMessageMarket;

    /**
     * Takes all twenty views in field order, and bind passes them by position. Adding a field
     * means changing both this parameter list and the call at the same position; otherwise
     * same-typed arguments, such as the many TextViews, could be swapped without a compile error.
     */
    private ItemMarketStateTwoBinding(@NonNull CardView rootView,
            @NonNull CardView crdFinalGoalCount, @NonNull CardView crdFirstGoalCount,
            @NonNull AppCompatSeekBar finalGoalProgress, @NonNull AppCompatSeekBar firstGoalProgress,
            @NonNull ImageView ivFinalGoalCount, @NonNull ImageView ivFirstGoalCount,
            @NonNull ImageView ivIcon, @NonNull LinearLayout lnrDiverGoal,
            @NonNull LinearLayout lnrDumb, @NonNull TextView tvDateDumbMarket,
            @NonNull TextView tvDateMarket, @NonNull TextView tvDriverCount,
            @NonNull TextView tvDriverCountDumb, @NonNull TextView tvDriverNameMarket,
            @NonNull TextView tvDriverStatusMarket, @NonNull TextView tvFinalGoalCount,
            @NonNull TextView tvFinalGoalMessage, @NonNull TextView tvFirstGoalCount,
            @NonNull TextView tvFirstGoalMessage, @NonNull TextView tvMessageMarket) {
        this.rootView = rootView;
        this.crdFinalGoalCount = crdFinalGoalCount;
        this.crdFirstGoalCount = crdFirstGoalCount;
        this.finalGoalProgress = finalGoalProgress;
        this.firstGoalProgress = firstGoalProgress;
        this.ivFinalGoalCount = ivFinalGoalCount;
        this.ivFirstGoalCount = ivFirstGoalCount;
        this.ivIcon = ivIcon;
        this.lnrDiverGoal = lnrDiverGoal;
        this.lnrDumb = lnrDumb;
        this.tvDateDumbMarket = tvDateDumbMarket;
        this.tvDateMarket = tvDateMarket;
        this.tvDriverCount = tvDriverCount;
        this.tvDriverCountDumb = tvDriverCountDumb;
        this.tvDriverNameMarket = tvDriverNameMarket;
        this.tvDriverStatusMarket = tvDriverStatusMarket;
        this.tvFinalGoalCount = tvFinalGoalCount;
        this.tvFinalGoalMessage = tvFinalGoalMessage;
        this.tvFirstGoalCount = tvFirstGoalCount;
        this.tvFirstGoalMessage = tvFirstGoalMessage;
        this.tvMessageMarket = tvMessageMarket;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketStateTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card gets no LayoutParams from a container and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketStateTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind always receives the card itself. A non-null parent
        // still supplies LayoutParams, and attaching is the separate addView.
        View root = inflater.inflate(R.layout.item_market_state_two, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketStateTwoBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, id holds the missing view's ID.
        int id;
        // A break from this labeled block skips construction and lands on the throw, with id set
        // to the lookup that failed.
        missingId: {
            // Lookups stop at the first null. A layout missing both crdFinalGoalCount and
            // tv_message_market reports only crdFinalGoalCount, since it is checked first.
            id = R.id.crdFinalGoalCount;
            CardView crdFinalGoalCount = ViewBindings.findChildViewById(rootView, id);
            if (crdFinalGoalCount == null) {
                break missingId;
            }
            id = R.id.crdFirstGoalCount;
            CardView crdFirstGoalCount = ViewBindings.findChildViewById(rootView, id);
            if (crdFirstGoalCount == null) {
                break missingId;
            }
            id = R.id.finalGoalProgress;
            AppCompatSeekBar finalGoalProgress = ViewBindings.findChildViewById(rootView, id);
            if (finalGoalProgress == null) {
                break missingId;
            }
            id = R.id.firstGoalProgress;
            AppCompatSeekBar firstGoalProgress = ViewBindings.findChildViewById(rootView, id);
            if (firstGoalProgress == null) {
                break missingId;
            }
            id = R.id.ivFinalGoalCount;
            ImageView ivFinalGoalCount = ViewBindings.findChildViewById(rootView, id);
            if (ivFinalGoalCount == null) {
                break missingId;
            }
            id = R.id.ivFirstGoalCount;
            ImageView ivFirstGoalCount = ViewBindings.findChildViewById(rootView, id);
            if (ivFirstGoalCount == null) {
                break missingId;
            }
            // This ID is snake_case while the card, seek-bar and goal-count IDs above are
            // camelCase. The R.id constant, not the field name, is what must match the layout.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            id = R.id.lnrDiverGoal;
            LinearLayout lnrDiverGoal = ViewBindings.findChildViewById(rootView, id);
            if (lnrDiverGoal == null) {
                break missingId;
            }
            id = R.id.lnr_dumb;
            LinearLayout lnrDumb = ViewBindings.findChildViewById(rootView, id);
            if (lnrDumb == null) {
                break missingId;
            }
            id = R.id.tv_date_dumb_market;
            TextView tvDateDumbMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvDateDumbMarket == null) {
                break missingId;
            }
            id = R.id.tv_date_market;
            TextView tvDateMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvDateMarket == null) {
                break missingId;
            }
            id = R.id.tv_driver_count;
            TextView tvDriverCount = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverCount == null) {
                break missingId;
            }
            id = R.id.tv_driver_count_dumb;
            TextView tvDriverCountDumb = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverCountDumb == null) {
                break missingId;
            }
            id = R.id.tv_driver_name_market;
            TextView tvDriverNameMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverNameMarket == null) {
                break missingId;
            }
            id = R.id.tv_driver_status_market;
            TextView tvDriverStatusMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvDriverStatusMarket == null) {
                break missingId;
            }
            // The goal counts use camelCase IDs while the goal messages below use
            // tv_final_goal_message and tv_first_goal_message. Renaming a layout ID means updating
            // the matching constant here under its own style.
            id = R.id.tvFinalGoalCount;
            TextView tvFinalGoalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalGoalCount == null) {
                break missingId;
            }
            id = R.id.tv_final_goal_message;
            TextView tvFinalGoalMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvFinalGoalMessage == null) {
                break missingId;
            }
            id = R.id.tvFirstGoalCount;
            TextView tvFirstGoalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstGoalCount == null) {
                break missingId;
            }
            id = R.id.tv_first_goal_message;
            TextView tvFirstGoalMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstGoalMessage == null) {
                break missingId;
            }
            id = R.id.tv_message_market;
            TextView tvMessageMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageMarket == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null. The cast throws
            // ClassCastException if the root is not a CardView.
            return new ItemMarketStateTwoBinding((CardView) rootView, crdFinalGoalCount,
                    crdFirstGoalCount, finalGoalProgress, firstGoalProgress, ivFinalGoalCount,
                    ivFirstGoalCount, ivIcon, lnrDiverGoal, lnrDumb, tvDateDumbMarket,
                    tvDateMarket, tvDriverCount, tvDriverCountDumb, tvDriverNameMarket,
                    tvDriverStatusMarket, tvFinalGoalCount, tvFinalGoalMessage, tvFirstGoalCount,
                    tvFirstGoalMessage, tvMessageMarket);
        }
        // Reports the first missing view in package:type/entry form, for example a name ending in
        // :id/lnrDiverGoal.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
