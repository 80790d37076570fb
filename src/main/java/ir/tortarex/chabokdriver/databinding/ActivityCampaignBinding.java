/*
 * Gives typed access to the campaign layout's views: a SwipeRefreshLayout, a RecyclerView, a
 * message TextView and an included toolbar. inflate builds the layout and passes its root to bind.
 * bind checks four child ids in order and constructs the object only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityCampaignBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, the layout root itself, since bind assigns the
     * passed-in view to both.
     */
    @NonNull
    public final RelativeLayout actCampaign;

    @NonNull
    public final SwipeRefreshLayout campaignRefresher;

    @NonNull
    public final TextView noCampaignMessage;

    @NonNull
    public final RecyclerView recyclerViewCampaign;

    @NonNull
    public final Toolbar2Binding toolbar;

    private ActivityCampaignBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout actCampaign,
            @NonNull SwipeRefreshLayout campaignRefresher,
            @NonNull TextView noCampaignMessage,
            @NonNull RecyclerView recyclerViewCampaign,
            @NonNull Toolbar2Binding toolbar) {
        this.rootView = rootView;
        this.actCampaign = actCampaign;
        this.campaignRefresher = campaignRefresher;
        this.noCampaignMessage = noCampaignMessage;
        this.recyclerViewCampaign = recyclerViewCampaign;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that root is the layout's top view, then added by hand;
        // attachToParent set to true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_campaign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root of another class fails with
        // ClassCastException even when every child exists; the root is not looked up by id because
        // it is the view passed in.
        RelativeLayout actCampaign = (RelativeLayout) rootView;

        int id = R.id.campaign_refresher;
        SwipeRefreshLayout campaignRefresher = ViewBindings.findChildViewById(rootView, id);
        if (campaignRefresher != null) {
            id = R.id.no_campaign_message;
            TextView noCampaignMessage = ViewBindings.findChildViewById(rootView, id);
            if (noCampaignMessage != null) {
                id = R.id.recycler_view_campaign;
                RecyclerView recyclerViewCampaign = ViewBindings.findChildViewById(rootView, id);
                if (recyclerViewCampaign != null) {
                    id = R.id.toolbar;
                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        // The toolbar binding is created inline here, only after all four lookups
                        // have succeeded.
                        return new ActivityCampaignBinding((RelativeLayout) rootView, actCampaign, campaignRefresher, noCampaignMessage, recyclerViewCampaign, Toolbar2Binding.bind(toolbar));
                    }
                }
            }
        }

        // id holds the id checked last, which is the first missing one; for example, if the
        // refresher exists but the message does not, the name given is that of
        // R.id.no_campaign_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
