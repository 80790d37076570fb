/*
 * Binds the item_market_state_three layout, whose root is a CardView, to six typed children: one
 * ImageView and five TextViews. Either inflate overload produces the view tree and hands it to
 * bind. bind finds each child by ID in a fixed order, and the private constructor stores them only
 * after every lookup has succeeded. Unlike the state-one binding it has no lnr_dumb field, so
 * extra views in the layout are ignored rather than exposed.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemMarketStateThreeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivIcon;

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
     * Reached only through bind, so each argument is already known to be non-null.
     */
    private ItemMarketStateThreeBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvDateDumbMarket, @NonNull TextView tvDateMarket,
            @NonNull TextView tvDriverNameMarket, @NonNull TextView tvDriverStatusMarket,
            @NonNull TextView tvMessageMarket) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDateDumbMarket = tvDateDumbMarket;
        this.tvDateMarket = tvDateMarket;
        this.tvDriverNameMarket = tvDriverNameMarket;
        this.tvDriverStatusMarket = tvDriverStatusMarket;
        this.tvMessageMarket = tvMessageMarket;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketStateThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers that will add the card to a container themselves, or use it without one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketStateThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only shapes the root's LayoutParams. Adding to it happens below,
        // so the returned binding always wraps the inflated card and not the parent.
        View root = inflater.inflate(R.layout.item_market_state_three, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMarketStateThreeBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, id holds the missing view's ID.
        int id;
        // Any failed lookup breaks out here with id naming the absent view. Later lookups are not
        // tried, so only the first gap is reported.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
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

            // Throws ClassCastException if the layout's root is not a CardView, and only after all
            // six children were found.
            return new ItemMarketStateThreeBinding((CardView) rootView, ivIcon, tvDateDumbMarket,
                    tvDateMarket, tvDriverNameMarket, tvDriverStatusMarket, tvMessageMarket);
        }
        // getResourceName gives the package:type/entry form, so the exception message names the
        // exact ID to restore in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
