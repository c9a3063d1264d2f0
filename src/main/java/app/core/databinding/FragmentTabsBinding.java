package app.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import it.mivenia.android.R;

/**
 * Views of the tabs screen (fragment_tabs): the tab row and the pager with one page per tab.
 */
public final class FragmentTabsBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ViewPager2 pager;
    public final TabLayout tabLayoutNav;

    public FragmentTabsBinding(FrameLayout rootView, ViewPager2 pager, TabLayout tabLayoutNav) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabLayoutNav = tabLayoutNav;
    }

    /** Same as {@link #pager}. */
    public ViewPager2 getViewPager() {
        return pager;
    }

    /**
     * Binds the views of an inflated fragment_tabs layout; a missing view throws.
     */
    public static FragmentTabsBinding bind(View rootView) {
        int id = R.id.pager;
        ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
        if (pager != null) {
            id = R.id.tab_layout_nav;
            TabLayout tabLayoutNav = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutNav != null) {
                return new FragmentTabsBinding((FrameLayout) rootView, pager, tabLayoutNav);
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
