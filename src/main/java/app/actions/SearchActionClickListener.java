/*
 * Handles clicks on the search edit sheet, choosing one of four behaviours by the action code. The
 * update and save paths share a guard on the current search name. When the guard fails, both paths
 * copy the current state's two alert error flags into a new state model and store it under
 * NEW_SEARCH in the view model's saved state handle. When it passes, update launches an
 * UpdateSearchLambda, while save runs the search through a loader, tracks a SearchSavedEvent and
 * launches one of two save lambdas.
 */
package app.actions;

import android.text.Editable;
import android.view.View;

import androidx.lifecycle.T_2;

import app.logging2.Logger3;
import app.search.type.SearchInAreaSearch;
import app.search4.RecurrenceType;
import app.search4.SearchInfo;
import app.search4.SearchSavedEvent;
import app.search7.SearchLoader;

import bm.C0;
import bm.k0_2;

import it.mivenia.android.search.data.entity.Search;

import kotlin.io.CloseableKt;

import searchutils.SearchUtils;

public final class SearchActionClickListener implements View.OnClickListener {
    // 0: clear the name input, 1: dismiss, 2: update the search, otherwise: save the search
    public final int action;
    public final SearchEditSheet fragment;
    
    public SearchActionClickListener(SearchEditSheet fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        SearchEditSheet sheet = this.fragment;
        switch (this.action) {
            case 0: {
                // A null Editable leaves the field untouched.
                Editable text = sheet.getBinding().nameInput.getText();
                if (text != null) {
                    text.clear();
                }
                return;
            }
            case 1: {
                sheet.dismiss();
                return;
            }
            case 2: {
                UpdateSearchViewModel viewModel = sheet.getViewModel();
                String currentSearchName = viewModel.getCurrentSearch().name;
                // The name must be non-null and Wl.l.x0 must return false for the update to go
                // ahead; otherwise the else branch records the state instead.
                if (currentSearchName != null && !Wl.l.x0(currentSearchName)) {
                    UpdateSearchLambda lambdaFunc = new UpdateSearchLambda(viewModel, null);
                    // Hands the UpdateSearchLambda to Yl.F_2.n along with T_2.k(viewModel);
                    // nothing here reads a result back.
                    Yl.F_2.n(T_2.k(viewModel), null, null, lambdaFunc, 3);
                } else {
                    Search search = viewModel.getCurrentSearch();
                    k0_2 stateHolder = viewModel.getNewSearchState();
                    // Both flags come from the state holder's current value, so the new model
                    // keeps whatever alert errors were already set; the true second argument is
                    // the only value this path forces.
                    boolean hasImmediateAlertsError = ((UpdateSearchStateModel) ((C0) stateHolder.a).getValue()).getHasImmediateAlertsError();
                    boolean hasDailyAlertsError = ((UpdateSearchStateModel) ((C0) stateHolder.a).getValue()).getHasDailyAlertsError();
                    UpdateSearchStateModel newSearchState = new UpdateSearchStateModel(search, true, hasImmediateAlertsError, hasDailyAlertsError, 2032);
                    // Writes the model under the NEW_SEARCH key, replacing any value already
                    // stored there.
                    viewModel.getSavedStateHandle().set("NEW_SEARCH", newSearchState);
                }
                return;
            }
            default: {
                UpdateSearchViewModel viewModel = sheet.getViewModel();
                String currentSearchName = viewModel.getCurrentSearch().name;
                if (currentSearchName != null && !Wl.l.x0(currentSearchName)) {
                    Logger3.log("UpdateSearchViewModel", "onSaveSearch");
                    // The name is captured before the loader runs and is later passed only to
                    // SaveInAreaSearchLambda.
                    String searchName = viewModel.getCurrentSearch().name;
                    // A search that SearchUtils.isSavable rejects gets no loader, no event and no
                    // save lambda, so the click ends with no visible effect.
                    if (SearchUtils.isSavable(viewModel.getCurrentSearch())) {
                        SearchLoader loader = viewModel.getSearchDatabase().createSearchLoader();
                        SearchInfo savedSearch;
                        try {
                            // runSearch receives the current search and its location reference;
                            // its result can be null, as the check below allows.
                            savedSearch = loader.runSearch(viewModel.getCurrentSearch(), viewModel.getCurrentSearch().getLocationRef());
                        } catch (Throwable e) {
                            // On failure the loader is closed with the error attached and the
                            // exception rethrown; on success it is closed once the search returns.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(loader, e);
                            }
                        }
                        CloseableKt.closeFinally(loader, null);
                        // A null result only skips the tracked event; the save lambda below still
                        // launches and receives the null value.
                        if (savedSearch != null) {
                            UpdateSearchViewModelArgs trackingArgs = viewModel.getInitialState();
                            // The view model's total results value is passed as the event's fourth
                            // argument.
                            Integer searchId = viewModel.getTotalResults();
                            RecurrenceType recurrenceType = SearchUtils.getRecurrenceType(viewModel.getCurrentSearch());
                            Boolean isActiveSearchEnabled = viewModel.getCurrentSearch().isActiveSearchEnabled;
                            SearchSavedEvent event = new SearchSavedEvent(savedSearch, null, trackingArgs.getShowSaveDialogTrigger(), searchId, isActiveSearchEnabled, recurrenceType, trackingArgs.getJoinedListingsIds(), trackingArgs.getEntryPoint());
                            viewModel.getEventBus().track(event);
                        }
                        // The location reference's type picks the lambda: SearchInAreaSearch
                        // locations also get the name captured above, while all others get only
                        // the saved search.
                        if (viewModel.getCurrentSearch().getLocationRef() instanceof SearchInAreaSearch) {
                            Yl.F_2.n(T_2.k(viewModel), null, null, new SaveInAreaSearchLambda(viewModel, searchName, savedSearch, null), 3);
                        } else {
                            Yl.F_2.n(T_2.k(viewModel), null, null, new SaveSearchLambda(viewModel, savedSearch, null), 3);
                        }
                    }
                } else {
                    // Same fallback as the update path: a search failing the name guard is not
                    // saved but recorded as a new state under NEW_SEARCH.
                    Search search = viewModel.getCurrentSearch();
                    k0_2 stateHolder = viewModel.getNewSearchState();
                    boolean hasImmediateAlertsError = ((UpdateSearchStateModel) ((C0) stateHolder.a).getValue()).getHasImmediateAlertsError();
                    boolean hasDailyAlertsError = ((UpdateSearchStateModel) ((C0) stateHolder.a).getValue()).getHasDailyAlertsError();
                    UpdateSearchStateModel newSearchState = new UpdateSearchStateModel(search, true, hasImmediateAlertsError, hasDailyAlertsError, 2032);
                    viewModel.getSavedStateHandle().set("NEW_SEARCH", newSearchState);
                }
                return;
            }
        }
    }
}
