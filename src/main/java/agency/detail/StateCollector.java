/*
 * Flow collector whose id selects how emitted values are handled. Ids 0 and 1 forward each value
 * to the view model as a navigation action. Any other id takes the value as an agency search and
 * restarts the results from scratch.
 */
package agency.detail;

import app.agency.model.AgencySearch;
import app.navigation.NavigationAction;
import flow.EventFlow;
import flow.FlowCollector2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateCollector implements FlowCollector2 {

    public final int id;

    public final AgencyDetailViewModel viewModel;

    public StateCollector(AgencyDetailViewModel agencyDetailViewModel, int i) {
        this.id = i;
        this.viewModel = agencyDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                this.viewModel.sendAction((NavigationAction) obj);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.sendAction((NavigationAction) obj);
                return Unit.INSTANCE;
            default:
                AgencySearch agencySearch = (AgencySearch) obj;
                AgencyDetailViewModel viewModel = this.viewModel;
                EventFlow loadingState = viewModel.loadingState;
                // Loading is raised, old ads are cleared and the page index is reset to 0 before
                // the search runs, so the new search starts from the first page.
                loadingState.updateState(null, Boolean.TRUE);
                viewModel.clearAds();
                viewModel.pageIndex = 0;
                Object result = viewModel.performSearch(agencySearch, continuation);
                // Passes the suspension marker through when performSearch suspends; otherwise
                // returns Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
        }
    }
}
