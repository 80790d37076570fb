/*
 * Holds typed references to the views of the add-driver-marketing layout, so callers can use
 * fields instead of repeated id lookups. Callers get an instance in one of two ways: an inflate
 * overload inflates the layout and hands its root to bind, or bind is called directly on an
 * existing view tree. bind looks up each required child by id in a fixed order. It wraps the
 * included sub-layouts (five marketing cards and a toolbar) in their own binding objects, and only
 * then calls the private constructor, so every public field of a returned instance is non-null. A
 * missing view stops the process with a NullPointerException that names the first id not found.
 */
package ir.tortarex.chabokdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.tortarex.chabokdriver.R;

/**
 * All fields are final and the constructor is private, so in this code bind is the only way to
 * create an instance, and its references never change afterwards.
 */
public final class ActivityAddDriverMarketingBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, typed as FrameLayout because bind casts the root to
     * that class; it is private and reached only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the first lookup in bind, so if it is absent the error names this id, whatever else
     * is also missing.
     */
    @NonNull
    public final RecyclerView RvVehecleSelectRefer;

    /**
     * The label TextViews are only found by id and stored; this class sets no text on any of them.
     */
    @NonNull
    public final TextView cooperateTypeLabel;

    @NonNull
    public final TextView driverCarLabel;

    @NonNull
    public final TextView driverCodeLabel;

    @NonNull
    public final TextView driverNameLabel;

    @NonNull
    public final TextView driverNumberLabel;

    @NonNull
    public final TextView driverPhoneLabel;

    /**
     * The four AppCompatEditText fields are stored references only; the binding reads, writes and
     * keeps none of their text.
     */
    @NonNull
    public final AppCompatEditText etNameMarketing;

    @NonNull
    public final AppCompatEditText etNcodeMarketing;

    @NonNull
    public final AppCompatEditText etNumberMarketing;

    @NonNull
    public final AppCompatEditText etPhoneMarketing;

    /**
     * The card fields hold bindings for included sub-layouts, not raw views. Each was built by
     * LayoutMarketingCardBinding.bind on the view found under the card's id, so the card's inner
     * views are reached through that nested binding.
     */
    @NonNull
    public final LayoutMarketingCardBinding eveningCard;

    @NonNull
    public final LayoutMarketingCardBinding fullTimeCard;

    /**
     * bind assigns whatever view carries this id to a Button variable, so the layout element must
     * be a Button or a subclass, or the assignment throws ClassCastException.
     */
    @NonNull
    public final Button lnrConfirm;

    @NonNull
    public final LayoutMarketingCardBinding morningCard;

    @NonNull
    public final LayoutMarketingCardBinding partTimeCard;

    @NonNull
    public final TextView pickPartTimeLbl;

    @NonNull
    public final LinearLayout timeSelectorContainer;

    /**
     * Like the cards, the toolbar is kept as a nested Toolbar2Binding that wraps the included
     * view, not as the raw view.
     */
    @NonNull
    public final Toolbar2Binding toolbar;

    @NonNull
    public final LayoutMarketingCardBinding variableCard;

    private ActivityAddDriverMarketingBinding(
            @NonNull FrameLayout rootView,
            @NonNull RecyclerView RvVehecleSelectRefer,
            @NonNull TextView cooperateTypeLabel,
            @NonNull TextView driverCarLabel,
            @NonNull TextView driverCodeLabel,
            @NonNull TextView driverNameLabel,
            @NonNull TextView driverNumberLabel,
            @NonNull TextView driverPhoneLabel,
            @NonNull AppCompatEditText etNameMarketing,
            @NonNull AppCompatEditText etNcodeMarketing,
            @NonNull AppCompatEditText etNumberMarketing,
            @NonNull AppCompatEditText etPhoneMarketing,
            @NonNull LayoutMarketingCardBinding eveningCard,
            @NonNull LayoutMarketingCardBinding fullTimeCard,
            @NonNull Button lnrConfirm,
            @NonNull LayoutMarketingCardBinding morningCard,
            @NonNull LayoutMarketingCardBinding partTimeCard,
            @NonNull TextView pickPartTimeLbl,
            @NonNull LinearLayout timeSelectorContainer,
            @NonNull Toolbar2Binding toolbar,
            @NonNull LayoutMarketingCardBinding variableCard) {
        this.rootView = rootView;
        this.RvVehecleSelectRefer = RvVehecleSelectRefer;
        this.cooperateTypeLabel = cooperateTypeLabel;
        this.driverCarLabel = driverCarLabel;
        this.driverCodeLabel = driverCodeLabel;
        this.driverNameLabel = driverNameLabel;
        this.driverNumberLabel = driverNumberLabel;
        this.driverPhoneLabel = driverPhoneLabel;
        this.etNameMarketing = etNameMarketing;
        this.etNcodeMarketing = etNcodeMarketing;
        this.etNumberMarketing = etNumberMarketing;
        this.etPhoneMarketing = etPhoneMarketing;
        this.eveningCard = eveningCard;
        this.fullTimeCard = fullTimeCard;
        this.lnrConfirm = lnrConfirm;
        this.morningCard = morningCard;
        this.partTimeCard = partTimeCard;
        this.pickPartTimeLbl = pickPartTimeLbl;
        this.timeSelectorContainer = timeSelectorContainer;
        this.toolbar = toolbar;
        this.variableCard = variableCard;
    }

    /**
     * Returns the same view that bind received (or that inflate produced), typed as FrameLayout so
     * callers get the concrete class through the ViewBinding interface.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching, so root layout params that depend on a parent are
     * not resolved.
     */
    @NonNull
    public static ActivityAddDriverMarketingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used during inflation only to produce layout params. When attachToParent is true,
     * parent must be non-null, or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityAddDriverMarketingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true the inflater would return the
        // parent instead of the layout's own top view, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_add_driver_marketing, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout root while still
        // honouring attachToParent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the success of the previous one, and id is reassigned just
     * before each lookup, so when the chain breaks, id holds the first missing id. For example, if
     * etNcodeMarketing is absent, the eight lookups before it succeed, id equals
     * R.id.et_ncode_marketing, and the exception names that resource; later ids are never checked.
     */
    @NonNull
    public static ActivityAddDriverMarketingBinding bind(@NonNull View rootView) {
        int id = R.id.RvVehecleSelectRefer;
        // findChildViewById is generic, so its result is cast to the declared type on assignment;
        // a view of another class under this id throws ClassCastException here instead of yielding
        // null.
        RecyclerView RvVehecleSelectRefer = ViewBindings.findChildViewById(rootView, id);
        if (RvVehecleSelectRefer != null) {
            id = R.id.cooperateTypeLabel;
            TextView cooperateTypeLabel = ViewBindings.findChildViewById(rootView, id);
            if (cooperateTypeLabel != null) {
                id = R.id.driverCarLabel;
                TextView driverCarLabel = ViewBindings.findChildViewById(rootView, id);
                if (driverCarLabel != null) {
                    id = R.id.driverCodeLabel;
                    TextView driverCodeLabel = ViewBindings.findChildViewById(rootView, id);
                    if (driverCodeLabel != null) {
                        id = R.id.driverNameLabel;
                        TextView driverNameLabel = ViewBindings.findChildViewById(rootView, id);
                        if (driverNameLabel != null) {
                            id = R.id.driverNumberLabel;
                            TextView driverNumberLabel = ViewBindings.findChildViewById(rootView, id);
                            if (driverNumberLabel != null) {
                                id = R.id.driverPhoneLabel;
                                TextView driverPhoneLabel = ViewBindings.findChildViewById(rootView, id);
                                if (driverPhoneLabel != null) {
                                    id = R.id.et_name_marketing;
                                    AppCompatEditText etNameMarketing = ViewBindings.findChildViewById(rootView, id);
                                    if (etNameMarketing != null) {
                                        id = R.id.et_ncode_marketing;
                                        AppCompatEditText etNcodeMarketing = ViewBindings.findChildViewById(rootView, id);
                                        if (etNcodeMarketing != null) {
                                            id = R.id.et_number_marketing;
                                            AppCompatEditText etNumberMarketing = ViewBindings.findChildViewById(rootView, id);
                                            if (etNumberMarketing != null) {
                                                id = R.id.et_phone_marketing;
                                                AppCompatEditText etPhoneMarketing = ViewBindings.findChildViewById(rootView, id);
                                                if (etPhoneMarketing != null) {
                                                    id = R.id.eveningCard;
                                                    View eveningCard = ViewBindings.findChildViewById(rootView, id);
                                                    if (eveningCard != null) {
                                                        // The card root is wrapped right away, before the
                                                        // next id is checked; only the card's root is found
                                                        // here, and its inner views come through the nested
                                                        // binding.
                                                        LayoutMarketingCardBinding eveningCardBinding = LayoutMarketingCardBinding.bind(eveningCard);
                                                        id = R.id.fullTimeCard;
                                                        View fullTimeCard = ViewBindings.findChildViewById(rootView, id);
                                                        if (fullTimeCard != null) {
                                                            LayoutMarketingCardBinding fullTimeCardBinding = LayoutMarketingCardBinding.bind(fullTimeCard);
                                                            id = R.id.lnrConfirm;
                                                            Button lnrConfirm = ViewBindings.findChildViewById(rootView, id);
                                                            if (lnrConfirm != null) {
                                                                id = R.id.morningCard;
                                                                View morningCard = ViewBindings.findChildViewById(rootView, id);
                                                                if (morningCard != null) {
                                                                    LayoutMarketingCardBinding morningCardBinding = LayoutMarketingCardBinding.bind(morningCard);
                                                                    id = R.id.partTimeCard;
                                                                    View partTimeCard = ViewBindings.findChildViewById(rootView, id);
                                                                    if (partTimeCard != null) {
                                                                        LayoutMarketingCardBinding partTimeCardBinding = LayoutMarketingCardBinding.bind(partTimeCard);
                                                                        id = R.id.pickPartTimeLbl;
                                                                        TextView pickPartTimeLbl = ViewBindings.findChildViewById(rootView, id);
                                                                        if (pickPartTimeLbl != null) {
                                                                            id = R.id.timeSelectorContainer;
                                                                            LinearLayout timeSelectorContainer = ViewBindings.findChildViewById(rootView, id);
                                                                            if (timeSelectorContainer != null) {
                                                                                id = R.id.toolbar;
                                                                                View toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                if (toolbar != null) {
                                                                                    // The toolbar view is found as a plain View because
                                                                                    // it is an included layout; Toolbar2Binding.bind
                                                                                    // wraps it the same way the cards are wrapped.
                                                                                    Toolbar2Binding toolbarBinding = Toolbar2Binding.bind(toolbar);
                                                                                    id = R.id.variableCard;
                                                                                    View variableCard = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (variableCard != null) {
                                                                                        LayoutMarketingCardBinding variableCardBinding = LayoutMarketingCardBinding.bind(variableCard);
                                                                                        // Reached only when all twenty lookups succeed. The
                                                                                        // cast requires the layout root to be a FrameLayout;
                                                                                        // any other root class throws ClassCastException
                                                                                        // here instead of producing a binding.
                                                                                        return new ActivityAddDriverMarketingBinding((FrameLayout) rootView, RvVehecleSelectRefer, cooperateTypeLabel, driverCarLabel, driverCodeLabel, driverNameLabel, driverNumberLabel, driverPhoneLabel, etNameMarketing, etNcodeMarketing, etNumberMarketing, etPhoneMarketing, eveningCardBinding, fullTimeCardBinding, lnrConfirm, morningCardBinding, partTimeCardBinding, pickPartTimeLbl, timeSelectorContainer, toolbarBinding, variableCardBinding);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here. getResourceName turns the int id into its
        // package:type/entry name, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
