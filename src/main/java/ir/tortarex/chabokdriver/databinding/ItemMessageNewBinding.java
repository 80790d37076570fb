/*
 * Binds the item_message_new layout, a CardView root holding a Button, an ImageView and two
 * TextViews. inflate builds the tree and calls bind. bind looks up those four children by ID and
 * throws, naming the first missing one. crdItem needs no lookup because bind takes it as the root
 * card itself, so crdItem and getRoot() return the same object.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

public final class ItemMessageNewBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button btnRead;

    /**
     * Same instance as rootView, so changes made through either reference act on one view.
     */
    @NonNull
    public final CardView crdItem;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private ItemMessageNewBinding(@NonNull CardView rootView, @NonNull Button btnRead,
            @NonNull CardView crdItem, @NonNull ImageView ivNew, @NonNull TextView tvMessage,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnRead = btnRead;
        this.crdItem = crdItem;
        this.ivNew = ivNew;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the card is returned detached and without container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies LayoutParams here. Attaching is the separate addView, so
        // bind always gets the card itself.
        View root = inflater.inflate(R.layout.item_message_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageNewBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first miss, id holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.btnRead;
            Button btnRead = ViewBindings.findChildViewById(rootView, id);
            if (btnRead == null) {
                break missingId;
            }

            // crdItem is taken as the root rather than searched for, so it is always the same
            // object as rootView. The cast throws ClassCastException here, before ivNew is looked
            // up, if the root is not a CardView.
            CardView crdItem = (CardView) rootView;

            id = R.id.ivNew;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView and crdItem are passed as the same CardView.
            return new ItemMessageNewBinding((CardView) rootView, btnRead, crdItem, ivNew,
                    tvMessage, tvTitle);
        }
        // Names the first missing view in package:type/entry form, for example a name ending in
        // :id/btnRead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
