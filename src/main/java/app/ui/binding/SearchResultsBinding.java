package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import H2.a_2;
import it.mivenia.android.widget.EmptyView;
import it.mivenia.android.widget.HorizontalChipFiltersView;

/**
 * Holds the views of the search results list: a LinearLayout root with the status container and
 * its retry button and error view, the scrolling filter chips, the results list and its title.
 * The toolbar of the layout is required when binding but is not kept here.
 */
public final class SearchResultsBinding implements a_2 {
    public final LinearLayout rootView;
    public final ConstraintLayout containerSearchStatus;
    public final MaterialButton retryButton;
    public final EmptyView searchError;
    public final NestedScrollView searchFiltersScrollView;
    public final HorizontalChipFiltersView searchFiltersView;
    public final RecyclerView searchResultsRecyclerView;
    public final TextView searchResultsTitle;

    public SearchResultsBinding(LinearLayout rootView, ConstraintLayout containerSearchStatus,
            MaterialButton retryButton, EmptyView searchError, NestedScrollView searchFiltersScrollView,
            HorizontalChipFiltersView searchFiltersView, RecyclerView searchResultsRecyclerView,
            TextView searchResultsTitle) {
        this.rootView = rootView;
        this.containerSearchStatus = containerSearchStatus;
        this.retryButton = retryButton;
        this.searchError = searchError;
        this.searchFiltersScrollView = searchFiltersScrollView;
        this.searchFiltersView = searchFiltersView;
        this.searchResultsRecyclerView = searchResultsRecyclerView;
        this.searchResultsTitle = searchResultsTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
