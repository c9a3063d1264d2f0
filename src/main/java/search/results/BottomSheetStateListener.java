/*
 * Forwards bottom sheet slides to the fragment and turns state changes into BottomSheetStatus
 * updates on the fragment's view model. It remembers the previous state so that a change from 4 to
 * 1 can trigger a reload for an in-area search that shows no ads.
 */
package search.results;

import android.view.View;

import it.mivenia.android.flags.BottomSheetStatus;

import app.logging2.Logger3;

import app.search.type.SearchInAreaSearch;

import coroutines.CoroutineLauncher;

import org.jetbrains.annotations.NotNull;

import sheet.SheetCallback;

public final class BottomSheetStateListener extends SheetCallback {

    @NotNull
    public final SearchResultsFragment owner;
    public Integer lastState;

    public BottomSheetStateListener(@NotNull SearchResultsFragment searchResultsFragment) {
        super();
        this.owner = searchResultsFragment;
    }

    @Override
    public final void onSlide(@NotNull View view, float slideOffset) {
        SearchResultsFragment.applySlideOffset(this.owner, view, slideOffset);
    }

    @Override
    public final void onStateChanged(@NotNull View view, int newState) {
        // lastState stays null until the first change, so the first callback never counts as a
        // first drag.
        Integer num = this.lastState;
        SearchResultsFragment finalOwner = this.owner;
        BottomSheetStatus status = null;
        // first drag out of the collapsed state
        if (num != null && num.intValue() == 4 && newState == 1) {
            SearchResultsFragment.Companion companion = SearchResultsFragment.Companion;
            SearchResultsViewModel viewModel = finalOwner.getViewModel();
            Logger3.INSTANCE.warn("SearchResultsViewModel", "onBottomSheetFirstDrag");
            // The reload runs only for an in-area search that currently shows zero ads, while the
            // warning is logged either way.
            if ((viewModel.getCurrentSearch().getLocationRef() instanceof SearchInAreaSearch) && viewModel.getAdsCount() == 0) {
                CoroutineLauncher.launch(androidx.lifecycle.T_2.k(viewModel), null, null, new ReloadLambda2(viewModel, null), 3);
            }
        }

        SearchResultsFragment.Companion companion = SearchResultsFragment.Companion;
        // State 3 maps to EXPANDED, 4 to COLLAPSED and 6 to HALF; any other state leaves status
        // null and sends no update.
        if (newState != 3) {
            if (newState != 4) {
                if (newState == 6) status = BottomSheetStatus.HALF;
            }
            else status = BottomSheetStatus.COLLAPSED;
        }
        else status = BottomSheetStatus.EXPANDED;

        if (status != null) finalOwner.getViewModel().onBottomSheetStatusChanged(status);

        // lastState is stored last so that the drag check above compares against the previous
        // state.
        this.lastState = Integer.valueOf(newState);
    }
}
