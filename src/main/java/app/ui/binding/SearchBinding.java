/*
 * Holds the search screen's views as given to its public constructor, which stores each one
 * unchanged with no lookup or null check. getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of the metro search screen: its toolbar with the locality text, the menu and map toggle buttons, and the bottom sheet with the action button.
 */
public final class SearchBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * The bottom sheet is kept as a nested AdDetailButtonBinding rather than a single view, so its
     * views are reached through that binding.
     */
    public final AdDetailButtonBinding bottomSheet;

    public final TextView localityText;

    /**
     * cancelIcon and menuButton are both MaterialButtons, so the constructor accepts them swapped
     * without complaint.
     */
    public final MaterialButton cancelIcon;

    public final MaterialButton menuButton;

    public final FrameLayout toggleMenu;

    public final TextView metroToggleText;

    public final MaterialToolbar toolbar;

    public SearchBinding(ConstraintLayout rootView, AdDetailButtonBinding bottomSheet, TextView localityText,
            MaterialButton cancelIcon, MaterialButton menuButton, FrameLayout toggleMenu,
            TextView metroToggleText, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.localityText = localityText;
        this.cancelIcon = cancelIcon;
        this.menuButton = menuButton;
        this.toggleMenu = toggleMenu;
        this.metroToggleText = metroToggleText;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
