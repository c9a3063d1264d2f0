package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import it.mivenia.android.widget.ListingViewMap;

/**
 * Binding of the map of the saved ads: the listing map and the container of the map fragment.
 */
public final class FragmentMapRenveLioBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ListingViewMap listingMap;

    /** The ad card shown over the map; the same view as {@link #listingMap}. */
    public final ListingViewMap adCard;

    public final FrameLayout mapContainer;

    /** The container that slides the ad card in and out; the same view as {@link #mapContainer}. */
    public final FrameLayout adCardContainer;

    public FragmentMapRenveLioBinding(FrameLayout rootView, ListingViewMap listingMap, FrameLayout mapContainer) {
        this.rootView = rootView;
        this.listingMap = listingMap;
        this.adCard = listingMap;
        this.mapContainer = mapContainer;
        this.adCardContainer = mapContainer;
    }

    /** The ad card, as the callers that check whether it shows name it; same as {@link #adCard}. */
    public ListingViewMap getAdView() {
        return adCard;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
