package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import it.mivenia.android.ad.detail.advertiser.presentation.AdDetailAdvertiserContactButtons;
import it.mivenia.android.ad.detail.toolbar.presentation.AdDetailToolbar;
import it.mivenia.android.media.image.ImageGalleryView;

/**
 * Views of the ad detail screen (fragment_ad_detail), bound by ad.detail.AdDetailBinder. Some views
 * are read under a second, shorter name: appBar, toolbar, contactButtons, gallery and the main
 * content binding as scrollContainer, scrollHolder and content are the same objects as their long
 * names, and tabs, footer and headerContainer are tabLayout, floatingDetailContainerLayout and
 * appBarFrameTopHeader.
 */
public final class FragmentAdDetailBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final AppBarLayout appBarLayout;
    public final FrameLayout appBarFrameTopHeader;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final AdDetailAdvertiserContactButtons adDetailAdvertiserContactButtons;
    public final AdDetailLayoutBinding adDetailMainContentLayoutBinding;
    public final ImageGalleryView adDetailMediaView;
    public final TabLayout tabLayout;
    public final LinearLayout floatingDetailContainerLayout;
    public final AdDetailToolbar adDetailToolbar;
    public final ImageView adMap;

    public final AppBarLayout appBar;
    public final AdDetailToolbar toolbar;
    public final AdDetailAdvertiserContactButtons contactButtons;
    public final ImageGalleryView gallery;
    public final AdDetailLayoutBinding scrollContainer;
    public final AdDetailLayoutBinding scrollHolder;
    public final AdDetailLayoutBinding content;

    /** The section tabs under the toolbar; the same view as tabLayout. */
    public final TabLayout tabs;
    /** The bottom container of the contact buttons, shown with the content; floatingDetailContainerLayout. */
    public final LinearLayout footer;
    /** The bottom bar of the contact buttons, hidden while the map is open; floatingDetailContainerLayout. */
    public final LinearLayout bottomBar;
    /** The header above the toolbar holding the gallery and the map; appBarFrameTopHeader. */
    public final FrameLayout headerContainer;

    /** The empty view at the top of the content that takes the header's height, so the content starts below it. */
    public final View spacerView;

    public FragmentAdDetailBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            FrameLayout appBarFrameTopHeader, CollapsingToolbarLayout collapsingToolbarLayout,
            AdDetailAdvertiserContactButtons adDetailAdvertiserContactButtons,
            AdDetailLayoutBinding adDetailMainContentLayoutBinding, ImageGalleryView adDetailMediaView,
            TabLayout tabLayout, LinearLayout floatingDetailContainerLayout, AdDetailToolbar adDetailToolbar,
            ImageView adMap) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appBarFrameTopHeader = appBarFrameTopHeader;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.adDetailAdvertiserContactButtons = adDetailAdvertiserContactButtons;
        this.adDetailMainContentLayoutBinding = adDetailMainContentLayoutBinding;
        this.adDetailMediaView = adDetailMediaView;
        this.tabLayout = tabLayout;
        this.floatingDetailContainerLayout = floatingDetailContainerLayout;
        this.adDetailToolbar = adDetailToolbar;
        this.adMap = adMap;
        this.appBar = appBarLayout;
        this.toolbar = adDetailToolbar;
        this.contactButtons = adDetailAdvertiserContactButtons;
        this.gallery = adDetailMediaView;
        this.scrollContainer = adDetailMainContentLayoutBinding;
        this.scrollHolder = adDetailMainContentLayoutBinding;
        this.content = adDetailMainContentLayoutBinding;
        this.tabs = tabLayout;
        this.footer = floatingDetailContainerLayout;
        this.bottomBar = floatingDetailContainerLayout;
        this.headerContainer = appBarFrameTopHeader;
        this.spacerView = rootView.findViewById(it.mivenia.android.R.id.spacer);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
