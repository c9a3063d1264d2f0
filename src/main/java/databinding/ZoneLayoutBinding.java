/*
 * Holds the views of the zone selection screen as already resolved references. It has no bind or
 * inflate, so whoever creates it supplies each view, including two nested panel bindings. getRoot
 * returns the ConstraintLayout passed in.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.widget.ToolbarSearchView;

/**
 * Views of the zone selection screen: the list mode panel, the detail panel, the search toolbar
 * and the bottom sheet with the clear-zones button.
 */
public final class ZoneLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CoordinatorLayout listModePanel;
    /**
     * detailPanel and bottomSheet are separate ZoneSearchListBinding instances, each with its own
     * root, kind and clear-zones button that may be null.
     */
    public final ZoneSearchListBinding detailPanel;
    public final ConstraintLayout container;
    public final ToolbarSearchView toolbarSearchView;
    public final ZoneSearchListBinding bottomSheet;

    public ZoneLayoutBinding(ConstraintLayout rootView, CoordinatorLayout listModePanel,
            ZoneSearchListBinding detailPanel, ConstraintLayout container,
            ToolbarSearchView toolbarSearchView, ZoneSearchListBinding bottomSheet) {
        this.rootView = rootView;
        this.listModePanel = listModePanel;
        this.detailPanel = detailPanel;
        this.container = container;
        this.toolbarSearchView = toolbarSearchView;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
