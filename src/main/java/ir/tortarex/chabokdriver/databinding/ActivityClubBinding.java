/*
 * Binds the club layout's views: a CircleImageView, a RecyclerView, two TextViews and an included
 * toolbar. inflate produces the layout root and forwards it to bind. bind looks up the five
 * children in order, wraps the toolbar as soon as it is found, and constructs the binding only if
 * every lookup succeeded; otherwise it throws a NullPointerException naming the first missing id.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.tortarex.chabokdriver.R;

public final class ActivityClubBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CircleImageView comes from an external library; the layout must use that class under
     * ivBestClub, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ivBestClub;

    @NonNull
    public final RecyclerView recyclerViewClub;

    @NonNull
    public final Toolbar2Binding toolbar;

    @NonNull
    public final TextView tvDetailsBestClub;

    @NonNull
    public final TextView tvNameClubBest;

    private ActivityClubBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivBestClub,
            @NonNull RecyclerView recyclerViewClub,
            @NonNull Toolbar2Binding toolbar,
            @NonNull TextView tvDetailsBestClub,
            @NonNull TextView tvNameClubBest) {
        this.rootView = rootView;
        this.ivBestClub = ivBestClub;
        this.recyclerViewClub = recyclerViewClub;
        this.toolbar = toolbar;
        this.tvDetailsBestClub = tvDetailsBestClub;
        this.tvNameClubBest = tvNameClubBest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root, then attaches by hand when asked;
     * attachToParent set to true needs a non-null parent.
     */
    @NonNull
    public static ActivityClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_club, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run in this order: ivBestClub, recyclerView_club, toolbar, tv_details_best_club,
     * tvNameClubBest, and the first absent one decides the message. For example, if only
     * tvNameClubBest is missing, the first four succeed and id ends as R.id.tvNameClubBest.
     */
    @NonNull
    public static ActivityClubBinding bind(@NonNull View rootView) {
        int id = R.id.ivBestClub;
        CircleImageView ivBestClub = ViewBindings.findChildViewById(rootView, id);
        if (ivBestClub != null) {
            id = R.id.recyclerView_club;
            RecyclerView recyclerViewClub = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewClub != null) {
                id = R.id.toolbar;
                View toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    // The toolbar is wrapped here, before the two TextViews are checked, whereas
                    // the campaign and chat bindings wrap it in their final constructor call.
                    Toolbar2Binding toolbarBinding = Toolbar2Binding.bind(toolbar);
                    id = R.id.tv_details_best_club;
                    TextView tvDetailsBestClub = ViewBindings.findChildViewById(rootView, id);
                    if (tvDetailsBestClub != null) {
                        id = R.id.tvNameClubBest;
                        TextView tvNameClubBest = ViewBindings.findChildViewById(rootView, id);
                        if (tvNameClubBest != null) {
                            // The cast requires a ConstraintLayout root; any other class throws
                            // ClassCastException after all lookups succeed.
                            return new ActivityClubBinding((ConstraintLayout) rootView, ivBestClub, recyclerViewClub, toolbarBinding, tvDetailsBestClub, tvNameClubBest);
                        }
                    }
                }
            }
        }

        // getResourceName turns the first missing id into a readable name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
