/*
 * Pairs a RelativeLayout root with a ViewPager2 supplied by the caller; nothing is checked, and
 * getRoot returns the relative layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import H2.a_2;

public final class PagerBinding implements a_2 {
    public final RelativeLayout relativeLayout;
    public final ViewPager2 viewPager;

    public PagerBinding(RelativeLayout relativeLayout, ViewPager2 viewPager) {
        this.relativeLayout = relativeLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.relativeLayout;
    }
}
