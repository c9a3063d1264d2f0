/*
 * Holds the description screen's views: the title, scroll container, toolbar and description text.
 * All of them are handed in ready-made through the constructor and exposed as final fields for the
 * screen to fill. The root is a LinearLayout, but getRoot returns it as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of the ad description screen: the title, the scrolling container, the toolbar and the
 * description text.
 */
public final class DescriptionScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView titleView;

    public final NestedScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final TextView descriptionView;

    /**
     * The constructor does no lookup or null check; every argument is stored as given, so a null
     * argument leaves a null field.
     */
    public DescriptionScreenBinding(LinearLayout rootView, TextView titleView,
            NestedScrollView scrollView, MaterialToolbar toolbar, TextView descriptionView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.descriptionView = descriptionView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
