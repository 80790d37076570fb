/*
 * Binds the item_message layout, a CardView root with ten required children: two images, a
 * RelativeLayout, a LinearLayout and six text views. inflate builds the tree and passes it to
 * bind. bind looks each child up by ID and passes all ten to the private constructor only when
 * none is null; otherwise it throws with the name of the first missing ID. The ID constants mix
 * snake_case (iv_toggle, tv_date) and camelCase (ivWebView, toggleButton), so each lookup must use
 * the exact constant declared in the layout.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemMessageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivToggle;

    @NonNull
    public final ImageView ivWebView;

    /**
     * A descendant of the root card found by ID, so it is a separate view from rootView.
     */
    @NonNull
    public final RelativeLayout messageCardContainer;

    /**
     * Typed as LinearLayout, not Button. The layout must declare a LinearLayout or a subclass
     * under toggleButton, or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout toggleButton;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToggle;

    @NonNull
    public final TextView tvWebView;

    /**
     * Private and called only by bind, after every argument has been checked for null. Arguments
     * are matched by position, and eight of them share the TextView type, so their order must
     * follow the field list exactly.
     */
    private ItemMessageBinding(@NonNull CardView rootView, @NonNull ImageView ivToggle,
            @NonNull ImageView ivWebView, @NonNull RelativeLayout messageCardContainer,
            @NonNull LinearLayout toggleButton, @NonNull TextView tvDate,
            @NonNull TextView tvMessage, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvToggle, @NonNull TextView tvWebView) {
        this.rootView = rootView;
        this.ivToggle = ivToggle;
        this.ivWebView = ivWebView;
        this.messageCardContainer = messageCardContainer;
        this.toggleButton = toggleButton;
        this.tvDate = tvDate;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvToggle = tvToggle;
        this.tvWebView = tvWebView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the card gets no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated card, not the parent, reaches bind. The parent
        // only contributes LayoutParams, and attaching is the explicit addView.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, id holds the missing view's ID.
        int id;
        // Breaking out of this block skips the constructor and reaches the throw with id still
        // naming the failed lookup. Only the first missing view is reported.
        missingId: {
            id = R.id.iv_toggle;
            ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
            if (ivToggle == null) {
                break missingId;
            }
            // camelCase ID, unlike the snake_case iv_toggle just above. The R.id constant must
            // match the layout, whatever the field is called.
            id = R.id.ivWebView;
            ImageView ivWebView = ViewBindings.findChildViewById(rootView, id);
            if (ivWebView == null) {
                break missingId;
            }
            id = R.id.messageCardContainer;
            RelativeLayout messageCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (messageCardContainer == null) {
                break missingId;
            }
            id = R.id.toggleButton;
            LinearLayout toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }
            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_toggle;
            TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
            if (tvToggle == null) {
                break missingId;
            }
            id = R.id.tvWebView;
            TextView tvWebView = ViewBindings.findChildViewById(rootView, id);
            if (tvWebView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a CardView, and only after all ten
            // children were found.
            return new ItemMessageBinding((CardView) rootView, ivToggle, ivWebView,
                    messageCardContainer, toggleButton, tvDate, tvMessage, tvTime, tvTitle,
                    tvToggle, tvWebView);
        }
        // Converts the ID to package:type/entry form; for example, a missing tv_time yields a
        // message ending in :id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
