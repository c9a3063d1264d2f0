/*
 * Binds the registration layout's terms text, toolbar, step pager and indicator scroll view. bind
 * looks them up in that order through nested checks and calls the public constructor only when all
 * four are found; otherwise it throws, naming the id that was missing.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

import it.mivenia.android.core.R;
import it.mivenia.android.widget.NonSwipeableHorizontalScrollView;

/**
 * Views of the registration screen: the terms text, the toolbar, the pager of the steps and the
 * step indicator's scroll view.
 */
public final class RegistrationFragmentLayoutBinding implements ViewBinding {
    public final View rootView;
    public final TextView text;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;
    public final NonSwipeableHorizontalScrollView scrollView;

    /**
     * Does no null checks of its own; only bind verifies that the views exist.
     */
    public RegistrationFragmentLayoutBinding(View rootView, TextView text, MaterialToolbar toolbar, ViewPager2 viewPager, NonSwipeableHorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.text = text;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.scrollView = scrollView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated layout; a missing view fails with its id.
     */
    public static RegistrationFragmentLayoutBinding bind(View rootView) {
        // Each nested check sets id before its lookup, so when one fails, id still holds that
        // failing id when control falls out of the nesting.
        int id = R.id.text;
        TextView text = ViewBindings.findChildViewById(rootView, id);
        if (text != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.view_pager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    id = R.id.scroll_view;
                    NonSwipeableHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        return new RegistrationFragmentLayoutBinding(rootView, text, toolbar, viewPager, scrollView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if R.id.view_pager is absent, id
        // is still view_pager and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
