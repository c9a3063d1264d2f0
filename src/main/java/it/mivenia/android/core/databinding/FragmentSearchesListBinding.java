package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import it.mivenia.android.R;
import it.mivenia.android.widget.EmptyView;
import it.mivenia.android.widget.HorizontalChipFiltersView;

/**
 * Views of the searches list screen (fragment_searches_list): the empty view, the list, the filter
 * chips and the create search button.
 */
public final class FragmentSearchesListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final EmptyView emptyView;
    public final RecyclerView recyclerView;
    public final HorizontalChipFiltersView filterButton;
    public final MaterialButton createSearchButton;
    /** The same view as {@link #recyclerView}, under the name the list's state renderer reads. */
    public final RecyclerView searchesRecyclerView;
    /** The same view as {@link #filterButton}, under the name the list's state renderer reads. */
    public final HorizontalChipFiltersView searchesChipBar;

    public FragmentSearchesListBinding(FrameLayout rootView, EmptyView emptyView, RecyclerView recyclerView,
            HorizontalChipFiltersView filterButton, MaterialButton createSearchButton) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.filterButton = filterButton;
        this.createSearchButton = createSearchButton;
        this.searchesRecyclerView = recyclerView;
        this.searchesChipBar = filterButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated fragment_searches_list layout; the root must be the layout's FrameLayout.
     */
    public static FragmentSearchesListBinding bind(View rootView) {
        int id = R.id.empty_view;
        EmptyView emptyView = rootView.findViewById(id);
        if (emptyView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.filter_button;
                HorizontalChipFiltersView filterButton = rootView.findViewById(id);
                if (filterButton != null) {
                    id = R.id.create_search_button;
                    MaterialButton createSearchButton = rootView.findViewById(id);
                    if (createSearchButton != null) {
                        return new FragmentSearchesListBinding((FrameLayout) rootView, emptyView, recyclerView, filterButton, createSearchButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
