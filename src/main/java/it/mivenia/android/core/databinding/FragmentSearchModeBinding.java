package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import databinding.ToolbarSearchBinding;
import it.mivenia.android.R;
import it.mivenia.android.widget.HorizontalListView;

/**
 * Views of the search mode screen (fragment_search_mode): the search toolbar, the row of frequent
 * searches and the list of the search modes.
 */
public final class FragmentSearchModeBinding implements ViewBinding {
    private final LinearLayout rootView;
    /** The views of the search toolbar, whose view holds them. */
    public final ToolbarSearchBinding searchToolbar;
    public final HorizontalListView frequentSearches;
    public final RecyclerView recyclerView;

    public FragmentSearchModeBinding(LinearLayout rootView, ToolbarSearchBinding searchToolbar,
            HorizontalListView frequentSearches, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.searchToolbar = searchToolbar;
        this.frequentSearches = frequentSearches;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated fragment_search_mode layout; the root must be its LinearLayout.
     */
    public static FragmentSearchModeBinding bind(View rootView) {
        int id = R.id.search_toolbar;
        View searchToolbarView = rootView.findViewById(id);
        if (searchToolbarView != null) {
            id = R.id.frequent_searches;
            HorizontalListView frequentSearches = rootView.findViewById(id);
            if (frequentSearches != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    return new FragmentSearchModeBinding((LinearLayout) rootView, ToolbarSearchBinding.bind(searchToolbarView),
                            frequentSearches, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
