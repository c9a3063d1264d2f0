/*
 * Holds an ad id and a credentials repository and exposes adsFlow, a state flow fed by the data
 * holder's observeCount stream for the id after IdConverter.toRemoteId. The stream passes through
 * an operator flow bound to this view model. It is shared with the whileSubscribed(2) policy, and
 * AdInfoSerializer.INSTANCE is the last stateIn argument.
 */
package ads.list;

import androidx.lifecycle.T_2;

import credentials.CredentialsRepository;
import flow.EventFlowHolder;
import flow.FlowSource;
import flow.SharingStarts;
import flow.StateFlows;
import ids.IdConverter;
import app.note.OperatorFlow;
import app.core.DataHolder;
import app.main.RouteViewModel;

public final class AdSavedCollectionViewModel extends RouteViewModel {
    public final int adId;
    public final CredentialsRepository repository;
    public final EventFlowHolder adsFlow;

    public AdSavedCollectionViewModel(int adId, CredentialsRepository repository, DataHolder dataHolder) {
        this.adId = adId;
        this.repository = repository;

        FlowSource source = dataHolder.observeCount(IdConverter.toRemoteId(adId));
        this.adsFlow = StateFlows.stateIn(new OperatorFlow(4, source, this),
                T_2.k(this),
                SharingStarts.whileSubscribed(2),
                AdInfoSerializer.INSTANCE);
    }

}
