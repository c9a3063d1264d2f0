/*
 * Binds the locality selection screen. bind finds the search toolbar, list container, bottom sheet
 * and confirm button container under rootView, binds the confirm container into its own binding
 * and wraps the bottom sheet's view as a binding of its root. The constructor then looks up the
 * map container itself, without a null check. A missing required view ends bind with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.mivenia.android.R;
import it.mivenia.android.widget.ToolbarSearchView;

/**
 * Binding of the locality selection screen: the search toolbar, the list container, the bottom
 * sheet and the confirm button bar, all in one constraint layout.
 */
public final class FragmentSelectLocalityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout container;

    public final ToolbarSearchView toolbarSearchView;

    public final View listContainer;

    // Only the sheet's root view is read, so the include is bound to its root alone.
    public final ViewBinding bottomSheet;

    public final ConfirmButtonContainerBinding confirmButtonContainer;

    /** The view the locality map fragment is shown in. */
    public final View mapContainer;

    private FragmentSelectLocalityBinding(ConstraintLayout rootView, ConstraintLayout container,
            ToolbarSearchView toolbarSearchView, View listContainer, ViewBinding bottomSheet,
            ConfirmButtonContainerBinding confirmButtonContainer) {
        this.rootView = rootView;
        this.container = container;
        this.toolbarSearchView = toolbarSearchView;
        this.listContainer = listContainer;
        this.bottomSheet = bottomSheet;
        this.confirmButtonContainer = confirmButtonContainer;
        // findViewById returns null when no view has this id, so mapContainer is null for a layout
        // without locality_map_fragment, and bind does not fail because of it.
        this.mapContainer = rootView.findViewById(R.id.locality_map_fragment);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id follows the lookups in order, so it names the first missing view when control reaches the
     * throw.
     */
    public static FragmentSelectLocalityBinding bind(View rootView) {
        int id = 0;
        id = R.id.toolbar_search_view;
        ToolbarSearchView toolbarSearchView = rootView.findViewById(id);
        if (toolbarSearchView != null) {
            id = R.id.list_container;
            View listContainer = rootView.findViewById(id);
            if (listContainer != null) {
                id = R.id.bottom_sheet;
                final View bottomSheetView = rootView.findViewById(id);
                if (bottomSheetView != null) {
                    id = R.id.confirm_button_container;
                    View confirmView = rootView.findViewById(id);
                    if (confirmView != null) {
                        ConfirmButtonContainerBinding confirmButtonContainer = ConfirmButtonContainerBinding.bind(confirmView);
                        // The root must be a ConstraintLayout or this cast throws
                        // ClassCastException; the same object serves as both the root and the
                        // container.
                        ConstraintLayout container = (ConstraintLayout) rootView;
                        // ViewBinding has getRoot as its only abstract method, so the lambda
                        // implements it by returning the captured bottom sheet view.
                        return new FragmentSelectLocalityBinding(container, container, toolbarSearchView,
                                listContainer, () -> bottomSheetView, confirmButtonContainer);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
