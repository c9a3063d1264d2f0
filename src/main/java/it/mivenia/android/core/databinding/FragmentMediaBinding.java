package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import it.mivenia.android.R;

/**
 * Views of the ad media screen (fragment_media): the toolbar, the tab bar of the media kinds
 * (read as tabs and mediaTabLayout) and the tab bar of the photo grid's labels (read as tabLayout,
 * recyclerView and galleryGridTabsContainer).
 */
public final class FragmentMediaBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialToolbar toolbar;
    public final TabLayout tabLayout;
    public final TabLayout tabs;
    public final TabLayout mediaTabLayout;
    /** The tab bar, under the name the gallery grid detaches its tab listener with. */
    public final TabLayout recyclerView;
    /** The tab bar, under the name the media pages show and hide it by. */
    public final TabLayout galleryGridTabsContainer;

    public FragmentMediaBinding(FrameLayout rootView, MaterialToolbar toolbar, TabLayout mediaTabLayout, TabLayout tabLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.tabs = mediaTabLayout;
        this.mediaTabLayout = mediaTabLayout;
        this.recyclerView = tabLayout;
        this.galleryGridTabsContainer = tabLayout;
    }

    /**
     * Binds the views of an inflated fragment_media layout; a missing view throws.
     */
    public static FragmentMediaBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.media_tab_layout;
            TabLayout mediaTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mediaTabLayout != null) {
                id = R.id.tab_layout;
                TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    return new FragmentMediaBinding((FrameLayout) rootView, toolbar, mediaTabLayout, tabLayout);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
