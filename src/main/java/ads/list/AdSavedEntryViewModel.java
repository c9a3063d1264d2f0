/*
 * Holds the entry point, the ad repository, the credentials repository and the collection name,
 * and exposes uiState. The use case's combined flow goes through combineState with a
 * MultiLambdaSuspend tied to this view model. It is then wrapped in an operator flow and turned
 * into a state flow that starts as a ToolbarUiState for the collection name.
 */
package ads.list;

import androidx.lifecycle.T_2;

import credentials.CredentialsRepository;
import ad2.AdRepository;
import flow.CombinedFlow;
import flow.EventFlowHolder;
import flow.SharingStarts;
import flow.StateFlows;
import flowops.ConflatedFlow;
import app.note.OperatorFlow;
import gallery.MultiLambdaSuspend;
import app.settings.AdUseCase;
import app.main.RouteViewModel;

public final class AdSavedEntryViewModel extends RouteViewModel {
    public final int entryPoint;
    public final AdRepository repository;
    public final CredentialsRepository adsFlow;
    public final String collectionName;
    public final EventFlowHolder uiState;

    public AdSavedEntryViewModel(int entryPoint, AdRepository repository, CredentialsRepository adsFlow, String collectionName, AdUseCase useCase) {
        this.entryPoint = entryPoint;
        this.repository = repository;
        this.adsFlow = adsFlow;
        this.collectionName = collectionName;

        MultiLambdaSuspend multiLambdaSuspend = new MultiLambdaSuspend(null, this, 2);
        // The cast throws at construction time if the use case's combinedFlow is not a
        // CombinedFlow.
        ConflatedFlow flow = StateFlows.combineState((CombinedFlow) useCase.combinedFlow, multiLambdaSuspend);
        this.uiState = StateFlows.stateIn(new OperatorFlow(3, flow, this),
                T_2.k(this), SharingStarts.whileSubscribed(2), new ToolbarUiState(collectionName));
    }

}
