package it.mivenia.android.core.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import app.ui.binding.AdDetailFormBinding;
import app.ui.binding.PolymorphicBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import it.mivenia.android.widget.ExtendedScrollFloatingActionButton;
import it.mivenia.android.widget.HorizontalChipFiltersView;

import androidx.viewbinding.ViewBinding;
import it.mivenia.android.core.R;

/**
 * Views of the search results screen: the app bar with the filter button and chips, the map container, the list bottom sheet and the floating buttons.
 */
public final class FragmentSearchResultsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appbarLayout;
    /** Same view as {@link #appbarLayout}, under the name the layout listeners read. */
    public final AppBarLayout appBar;
    public final MaterialButton filterButton;
    public final HorizontalChipFiltersView chipFilters;
    public final FragmentContainerView fragmentContainer;
    public final FrameLayout polymorphicView;
    public final AdDetailFormBinding polymorphicForm;
    public final ExtendedScrollFloatingActionButton filterButtonSecondary;
    public final PolymorphicBinding bottomSheet;
    public final ExtendedScrollFloatingActionButton menuItemDetail;
    public final View sortingDescendantFocusability;
    /** The results list sheet's views; same sheet as {@link #bottomSheet}. */
    public final ResultsSheetBinding resultsSheet;
    /** The button switching to the list view; same button as {@link #menuItemDetail}. */
    public final ExtendedScrollFloatingActionButton viewModeButton;
    /** The button saving the search, or editing the saved search it matches; null when the layout has none. */
    public final ExtendedScrollFloatingActionButton saveSearchButton;
    /** The toolbar's title and subtitle; same views as {@link #polymorphicForm}. */
    public final ToolbarTitlesBinding toolbarTitles;

    /** The container of the results list, the bottom sheet's view; the detail transition shares it. */
    public final View listContainer;

    public FragmentSearchResultsBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, MaterialButton filterButton, HorizontalChipFiltersView chipFilters, FragmentContainerView fragmentContainer, FrameLayout polymorphicView, AdDetailFormBinding polymorphicForm, ExtendedScrollFloatingActionButton filterButtonSecondary, PolymorphicBinding bottomSheet, ExtendedScrollFloatingActionButton menuItemDetail, View sortingDescendantFocusability) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.appBar = appbarLayout;
        this.filterButton = filterButton;
        this.chipFilters = chipFilters;
        this.fragmentContainer = fragmentContainer;
        this.polymorphicView = polymorphicView;
        this.polymorphicForm = polymorphicForm;
        this.filterButtonSecondary = filterButtonSecondary;
        this.bottomSheet = bottomSheet;
        this.menuItemDetail = menuItemDetail;
        this.sortingDescendantFocusability = sortingDescendantFocusability;
        this.resultsSheet = ResultsSheetBinding.of(bottomSheet);
        this.viewModeButton = menuItemDetail;
        this.saveSearchButton = rootView.findViewById(R.id.save_search_button);
        this.toolbarTitles = ToolbarTitlesBinding.of(polymorphicForm);
        this.listContainer = bottomSheet != null ? bottomSheet.container : null;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
