/*
 * Collects the views of an inflated metro selection layout into typed fields, so the screen can
 * reach them without its own lookups. bind walks the required ids one after another, each lookup
 * nested inside the previous one's success, and builds the binding only when all are present. The
 * action button is wrapped in an AdDetailButtonBinding, and the bottom sheet view is handed to
 * ConfirmBottomSheetBinding.bind. Any missing view ends the chain and throws an exception naming
 * the first id that was not found.
 */
package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.AdDetailButtonBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;

/**
 * Views of the metro selection screen (fragment_select_metro): the toolbar and title, the search
 * bar with its text, locality, cancel and clear views, the list/map toggle menu, the action button
 * and the confirm bottom sheet.
 */
public final class FragmentSelectMetroBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; callers reach it only through getRoot, which returns it
     * typed as FrameLayout.
     */
    private final FrameLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView title;
    public final View searchBar;
    public final TextView searchText;
    public final TextView localityText;
    public final ImageView cancelIcon;
    public final ImageView searchClearButton;
    public final View toggleMenu;
    public final MaterialButton menuButton;
    /** The action button, bound as an included button layout whose root is the button. */
    public final AdDetailButtonBinding actionButtonLayout;
    /**
     * Built from the view with the bottom_sheet id through ConfirmBottomSheetBinding.bind, which
     * receives that view rather than the screen root.
     */
    public final ConfirmBottomSheetBinding bottomSheet;

    public FragmentSelectMetroBinding(FrameLayout rootView, MaterialToolbar toolbar, TextView title, View searchBar,
            TextView searchText, TextView localityText, ImageView cancelIcon, ImageView searchClearButton,
            View toggleMenu, MaterialButton menuButton, AdDetailButtonBinding actionButtonLayout,
            ConfirmBottomSheetBinding bottomSheet) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.title = title;
        this.searchBar = searchBar;
        this.searchText = searchText;
        this.localityText = localityText;
        this.cancelIcon = cancelIcon;
        this.searchClearButton = searchClearButton;
        this.toggleMenu = toggleMenu;
        this.menuButton = menuButton;
        this.actionButtonLayout = actionButtonLayout;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated fragment_select_metro layout; the root must be its FrameLayout.
     */
    public static FragmentSelectMetroBinding bind(View rootView) {
        // Unlike the bindings that use ViewBindings.findChildViewById, View.findViewById also
        // checks the root itself, so a root carrying one of these ids would match.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = rootView.findViewById(id);
        if (toolbar != null) {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.searchBar;
                View searchBar = rootView.findViewById(id);
                if (searchBar != null) {
                    id = R.id.search_text;
                    TextView searchText = rootView.findViewById(id);
                    if (searchText != null) {
                        id = R.id.locality_text;
                        TextView localityText = rootView.findViewById(id);
                        if (localityText != null) {
                            id = R.id.cancel_icon;
                            ImageView cancelIcon = rootView.findViewById(id);
                            if (cancelIcon != null) {
                                id = R.id.search_clear_button;
                                ImageView searchClearButton = rootView.findViewById(id);
                                if (searchClearButton != null) {
                                    id = R.id.toggle_menu;
                                    View toggleMenu = rootView.findViewById(id);
                                    if (toggleMenu != null) {
                                        id = R.id.menu_button;
                                        MaterialButton menuButton = rootView.findViewById(id);
                                        if (menuButton != null) {
                                            // The view under this id is read as a MaterialButton,
                                            // so a container carrying the id instead of the button
                                            // would throw ClassCastException at this assignment.
                                            id = R.id.action_button_layout;
                                            MaterialButton actionButton = rootView.findViewById(id);
                                            if (actionButton != null) {
                                                id = R.id.bottom_sheet;
                                                View bottomSheetView = rootView.findViewById(id);
                                                if (bottomSheetView != null) {
                                                    // The cast throws ClassCastException if the root is
                                                    // not a FrameLayout, even after every view was
                                                    // found. The same action button goes in as both of
                                                    // the first two arguments of AdDetailButtonBinding.
                                                    return new FragmentSelectMetroBinding((FrameLayout) rootView, toolbar, title,
                                                            searchBar, searchText, localityText, cancelIcon, searchClearButton,
                                                            toggleMenu, menuButton, new AdDetailButtonBinding(actionButton, actionButton, 0),
                                                            ConfirmBottomSheetBinding.bind(bottomSheetView));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached with id holding the first id whose lookup returned null. For example, if the
        // toolbar through the toggle menu are found but the menu button is not, the message names
        // the menu_button resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
