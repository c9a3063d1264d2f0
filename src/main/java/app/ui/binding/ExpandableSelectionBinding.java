/*
 * Binds the views of an already inflated selection dialog: bind looks up the save button, the row
 * list and the toolbar under the root and fails on the first one missing. The resulting binding
 * casts the root to RelativeLayout, which getRoot then returns as a View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import it.mivenia.android.R;
import it.mivenia.android.widget.LoadingButton;

/**
 * Binding of the expandable selection dialog: its rows, the save button and the toolbar.
 */
public final class ExpandableSelectionBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LoadingButton saveButton;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public ExpandableSelectionBinding(RelativeLayout rootView, LoadingButton saveButton,
            RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ExpandableSelectionBinding bind(View rootView) {
        // The initial 0 is overwritten before any lookup, so the failure path always names a real
        // ID.
        int id = 0;
        // The save button is looked up by the position ID, so renaming that ID in the layout
        // breaks this bind.
        id = R.id.position;
        LoadingButton saveButton = rootView.findViewById(id);
        if (saveButton != null) {
            id = R.id.rows;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.dialog_toolbar;
                MaterialToolbar toolbar = rootView.findViewById(id);
                if (toolbar != null) {
                    // Throws ClassCastException if the root is not a RelativeLayout.
                    return new ExpandableSelectionBinding((RelativeLayout) rootView, saveButton, recyclerView, toolbar);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
