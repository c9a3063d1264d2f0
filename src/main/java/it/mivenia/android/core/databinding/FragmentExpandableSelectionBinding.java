/*
 * Binds the toolbar, save button and group list of the expandable selection screen to final
 * fields. bind looks up each view under the given root and builds the binding only when all three
 * are found; otherwise it throws, naming the first missing id.
 */
package it.mivenia.android.core.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import it.mivenia.android.core.R;

/**
 * Views of the expandable selection screen: the toolbar, the list of groups and the save button.
 */
public final class FragmentExpandableSelectionBinding implements ViewBinding {
    public final View rootView;
    public final MaterialToolbar toolbar;
    public final MaterialButton saveButton;
    public final RecyclerView recyclerView;

    public FragmentExpandableSelectionBinding(View rootView, MaterialToolbar toolbar, MaterialButton saveButton, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of the inflated screen; a missing view fails with its id.
     */
    public static FragmentExpandableSelectionBinding bind(View rootView) {
        // The order is toolbar, save_button, recycler_view; id keeps the last one tried, so the
        // message below points at the view that broke the chain.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.save_button;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    // The root is kept as a plain View with no cast, so any root type is accepted
                    // here.
                    return new FragmentExpandableSelectionBinding(rootView, toolbar, saveButton, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
