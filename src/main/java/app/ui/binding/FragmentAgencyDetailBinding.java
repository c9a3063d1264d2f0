package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import agentcard.AgentsCarouselView;

import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.R;
import it.mivenia.android.ad.collection.presentation.AdListView;

/**
 * Views of the agency detail screen (fragment_agency_detail): its toolbar, which carries the share
 * menu, the agency's logo, its agents' carousel and the list of the agency's ads ([adList] is the
 * same view as [adsList]).
 */
public final class FragmentAgencyDetailBinding implements ViewBinding {
    private final View rootView;

    public final MaterialToolbar toolbar;

    public final AdListView adsList;

    public final AdListView adList;

    public final ImageView logo;

    public final AgentsCarouselView agentsCarousel;

    /** The screen's content, above the footer; its bottom margin keeps it clear of the footer. */
    public final View contentContainer;

    /** The bar at the bottom of the screen. */
    public final View footer;

    public FragmentAgencyDetailBinding(View rootView, MaterialToolbar toolbar, AdListView adsList, ImageView logo,
            AgentsCarouselView agentsCarousel) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.adsList = adsList;
        this.adList = adsList;
        this.logo = logo;
        this.agentsCarousel = agentsCarousel;
        this.contentContainer = rootView.findViewById(R.id.content_container);
        this.footer = rootView.findViewById(R.id.footer);
    }

    /**
     * Binds the views of an inflated fragment_agency_detail layout; a missing view throws.
     */
    public static FragmentAgencyDetailBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.ads_list;
            AdListView adsList = ViewBindings.findChildViewById(rootView, id);
            if (adsList != null) {
                id = R.id.logo;
                ImageView logo = ViewBindings.findChildViewById(rootView, id);
                if (logo != null) {
                    id = R.id.carousel_container;
                    AgentsCarouselView agentsCarousel = ViewBindings.findChildViewById(rootView, id);
                    if (agentsCarousel != null) {
                        return new FragmentAgencyDetailBinding(rootView, toolbar, adsList, logo, agentsCarousel);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
