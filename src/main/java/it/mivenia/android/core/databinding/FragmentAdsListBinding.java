package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Views of the ads list screen (fragment_ads_list), as far as they are read so far: the root
 * frame of the inflated layout.
 */
public final class FragmentAdsListBinding implements ViewBinding {
    public final FrameLayout rootView;

    public FragmentAdsListBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Binds an inflated fragment_ads_list layout; the root must be the layout's FrameLayout, or
     * the cast fails.
     */
    public static FragmentAdsListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new FragmentAdsListBinding((FrameLayout) rootView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
