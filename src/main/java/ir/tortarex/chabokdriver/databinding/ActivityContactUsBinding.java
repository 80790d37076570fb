/*
 * Binds the contact-us layout: two LinearLayout views and an included toolbar. inflate builds the
 * layout and forwards its root to bind. bind checks the three ids in order and returns a binding
 * only when all three exist; otherwise it throws a NullPointerException with the missing view's
 * resource name.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ActivityContactUsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout telegramButton;

    @NonNull
    public final Toolbar2Binding toolbar;

    @NonNull
    public final LinearLayout websiteButton;

    private ActivityContactUsBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout telegramButton,
            @NonNull Toolbar2Binding toolbar,
            @NonNull LinearLayout websiteButton) {
        this.rootView = rootView;
        this.telegramButton = telegramButton;
        this.toolbar = toolbar;
        this.websiteButton = websiteButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root, then adds it to parent by hand
     * when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View rootView) {
        int id = R.id.telegramButton;
        LinearLayout telegramButton = ViewBindings.findChildViewById(rootView, id);
        if (telegramButton != null) {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The toolbar is wrapped as soon as it is found, before websiteButton is checked.
                Toolbar2Binding toolbarBinding = Toolbar2Binding.bind(toolbar);
                // websiteButton is looked up with the id constant directly rather than through id,
                // so at this point id still holds R.id.toolbar.
                LinearLayout websiteButton = ViewBindings.findChildViewById(rootView, R.id.websiteButton);
                if (websiteButton != null) {
                    // The cast requires a LinearLayout root; any other root class throws
                    // ClassCastException here.
                    return new ActivityContactUsBinding((LinearLayout) rootView, telegramButton, toolbarBinding, websiteButton);
                }
                // id is set to R.id.websiteButton only on the failure path, after the lookup
                // returned null, so the message below names websiteButton and not the toolbar.
                id = R.id.websiteButton;
            }
        }

        // Reached when telegramButton, toolbar or websiteButton is absent; id holds whichever of
        // these was the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
