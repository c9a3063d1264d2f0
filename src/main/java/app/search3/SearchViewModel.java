/*
 * View model holding the analytics manager, the entry point, the profile helper and an observable
 * state that starts as FiltersListState.instance. state and stateFlow wrap the same EventFlow, so
 * readers of stateFlow see updates pushed through state, such as the loading value set by the
 * recovery button.
 */
package app.search3;

import androidx.lifecycle.ViewModel;

import app.analytics2.AnalyticsManager;
import app.analytics2.EntryPoint;
import app.core.ProfileHelper;

import flow.EventFlow;
import flow.EventFlowHolder;
import flow.StateFlows;

public final class SearchViewModel extends ViewModel {
    public final AnalyticsManager events;
    public final EntryPoint config;
    public final EventFlow state;
    public final EventFlowHolder stateFlow;
    public final ProfileHelper repository;

    public SearchViewModel(ProfileHelper profileHelper, EntryPoint entryPoint) {
        AnalyticsManager analyticsManager = AnalyticsManager.instance2;
        this.repository = profileHelper;
        this.events = analyticsManager;
        this.config = entryPoint;
        EventFlow mutableState = StateFlows.create(FiltersListState.instance);
        this.state = mutableState;
        this.stateFlow = new EventFlowHolder(mutableState);
    }
}
