/*
 * Gives typed fields for the views of an ad card's summary block, so callers don't look each one
 * up. Both inflate methods inflate ad_listing_summary and hand the root to bind.
 * AdListingViewBinding also calls bind directly on its detail_summary view. bind checks each
 * required child in a fixed order and either returns a complete binding or throws, naming the
 * first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.mivenia.android.R;
import it.mivenia.android.ad.detail.summary.presentation.AdDetailInfoView;
import it.mivenia.android.widget.DiscountedPriceView;

/**
 * Views of the summary part of an ad card (layout ad_listing_summary): the prices, the address,
 * the main feature icons and the note, inside the info container that is also the root.
 */
public final class AdListingSummaryBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same ConstraintLayout object as infoContainer.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Flow contactStartPrice;
    @NonNull
    public final TextView contactPrice;
    @NonNull
    public final View divider;
    @NonNull
    public final AdDetailInfoView firstLevelDetailIcons;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final TextView location;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final DiscountedPriceView price;

    private AdListingSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Flow contactStartPrice,
            @NonNull TextView contactPrice, @NonNull View divider, @NonNull AdDetailInfoView firstLevelDetailIcons,
            @NonNull ConstraintLayout infoContainer, @NonNull TextView location, @NonNull TextView noteView,
            @NonNull DiscountedPriceView price) {
        this.rootView = rootView;
        this.contactStartPrice = contactStartPrice;
        this.contactPrice = contactPrice;
        this.divider = divider;
        this.firstLevelDetailIcons = firstLevelDetailIcons;
        this.infoContainer = infoContainer;
        this.location = location;
        this.noteView = noteView;
        this.price = price;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root's layout_ attributes give no layout
     * params until a container adds the view.
     */
    @NonNull
    public static AdListingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdListingSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation itself never attaches. The view is attached by addView below only when asked,
        // and attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.ad_listing_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the summary views inside rootView, which is the info container; a missing view throws,
     * naming its id.
     */
    @NonNull
    public static AdListingSummaryBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup. A failed check breaks out of the missingId block with id
        // unchanged, so the message names the first missing view in this order. For example, it
        // names R.id.divider when contact_start_price and contact_price were found.
        int id;
        missingId: {
            id = R.id.contact_start_price;
            Flow contactStartPrice = ViewBindings.findChildViewById(rootView, id);
            if (contactStartPrice == null) {
                break missingId;
            }
            id = R.id.contact_price;
            TextView contactPrice = ViewBindings.findChildViewById(rootView, id);
            if (contactPrice == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.first_level_detail_icons;
            AdDetailInfoView firstLevelDetailIcons = ViewBindings.findChildViewById(rootView, id);
            if (firstLevelDetailIcons == null) {
                break missingId;
            }
            // This is not a lookup: the root itself is the info container, so id keeps its
            // previous value. A root that is not a ConstraintLayout throws ClassCastException
            // here, before location is checked.
            ConstraintLayout infoContainer = (ConstraintLayout) rootView;
            id = R.id.location;
            TextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }
            id = R.id.note_view;
            TextView noteView = ViewBindings.findChildViewById(rootView, id);
            if (noteView == null) {
                break missingId;
            }
            id = R.id.price;
            DiscountedPriceView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the same root object becomes both rootView
            // and infoContainer.
            return new AdListingSummaryBinding((ConstraintLayout) rootView, contactStartPrice, contactPrice, divider,
                    firstLevelDetailIcons, infoContainer, location, noteView, price);
        }
        // getResourceName turns the numeric id into its full resource name for the message; this
        // code is reached only through a break out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
