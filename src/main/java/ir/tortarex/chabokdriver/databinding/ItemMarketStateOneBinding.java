/*
 * Holds typed references to the views of the item_market_state_one layout, whose root is a
 * LinearLayout, so callers can fill one list item without repeated findViewById calls. Both
 * inflate overloads end in bind. bind looks up the seven required children by ID and passes them
 * to the private constructor only when every lookup has succeeded; otherwise it throws, naming the
 * first absent ID. Every field is final, so one instance stays tied to the view tree it was bound
 * to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemMarketStateOneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout lnrDumb;

    @NonNull
    public final TextView tvDateDumbMarket;

    @NonNull
    public final TextView tvDateMarket;

    @NonNull
    public final TextView tvDriverNameMarket;

    @NonNull
    public final TextView tvDriverStatusMarket;

    @NonNull
    public final TextView tvMessageMarket;

    /**
     * Private, so bind is the only way to build an instance, and bind has already checked every
     * argument for null before calling it.
     */
    private ItemMarketStateOneBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout lnrDumb, @NonNull TextView tvDateDumbMarket,
            @NonNull TextView tvDateMarket, @NonNull TextView tvDriverNameMarket,
            @NonNull TextView tvDriverStatusMarket, @NonNull TextView tvMessageMarket) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.lnrDumb = lnrDumb;
        this.tvDateDumbMarket = tvDateDumbMarket;
        this.tvDateMarket = tvDateMarket;
        this.tvDriverNameMarket = tvDriverNameMarket;
        this.tvDriverStatusMarket = tvDriverStatusMarket;
        this.tvMessageMarket = tvMessageMarket;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketStateOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
        // container, and the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketStateOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false here, so the parent only supplies LayoutParams for the
        // root. Attaching is a separate addView, which lets bind receive the inflated root rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_market_state_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketStateOneBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, id holds the missing view's ID.
        int id;
        // A break from this labeled block skips the constructor call and falls through to the
        // throw below, with id still holding the lookup that failed.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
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
            id = R.id.tv_message_market;
            TextView tvMessageMarket = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageMarket == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a LinearLayout. It is reached only after
            // all seven lookups have succeeded.
            return new ItemMarketStateOneBinding((LinearLayout) rootView, ivIcon, lnrDumb,
                    tvDateDumbMarket, tvDateMarket, tvDriverNameMarket, tvDriverStatusMarket,
                    tvMessageMarket);
        }
        // Turns the numeric ID into its package:type/entry name; for example, a missing
        // tv_date_market gives a message ending in :id/tv_date_market.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
