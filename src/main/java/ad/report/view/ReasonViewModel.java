package ad.report.view;

import app.callbacks.StateMapperLambda;

import ads.list.FlowAdapter;

import ad.detail2.AdInfo;

import androidx.lifecycle.T_2;

import app.analytics2.AnalyticsManager;
import app.main.RouteViewModel;

import flows.EventFlow;
import flows.EventFlowHolder;
import flows.FlowCollector;
import flows.PickerAlignment;
import flows.StateFlows;

/**
 * Keeps the selected reason and the error flag as separate flows and exposes their combination as
 * a ReasonUiState.
 */
public final
class ReasonViewModel
      extends RouteViewModel {
    public final AnalyticsManager analyticsManager;
    public final AdInfo adInfo;
    public final String reasonId;
    public final String reasonSource;
    public final EventFlow isErrorState;
    public final FlowAdapter reasonFlow;
    public final EventFlow selectedReason;
    public final EventFlowHolder state;
    public final EventFlow uiStateFlow;
    public final EventFlowHolder uiState;
    /** The message state under the name the text watcher and the send button read; same as uiStateFlow. */
    public final kotlinx.coroutines.flow.MutableStateFlow<MessageUiState> messageState;
    /** The reason state under the name the send button reads; same as state. */
    public final kotlinx.coroutines.flow.StateFlow<ReasonUiState> reasonState;
    /** The error flag of the reason picker under the name the send button sets; same as isErrorState. */
    public final EventFlow topicError;
    /** The message state the send button marks as wrong; same as messageState. */
    public final kotlinx.coroutines.flow.MutableStateFlow<MessageUiState> mutableMessageState;
    /** Where the reported image stands in the ad: its tag, empty when the image has none. */
    public final String source;
    /** The remote id of the ad whose image is reported. */
    public final String adId;
    /** The reported image: its URL (reasonId). */
    public final String imageId;
    /** Sends the report when the user confirms it. */
    public final PhotoReportSender reportSender;

    public ReasonViewModel(AdInfo adInfo, String reasonId, String reasonSource) {
        super();
        this.analyticsManager = AnalyticsManager.instance2;
        this.adInfo = adInfo;
        this.reasonId = reasonId;
        this.reasonSource = reasonSource;
        CategoryListEmitter emitter = new CategoryListEmitter(this, null);
        this.reasonFlow = new FlowAdapter(emitter);
        // The flow starts with no selection, which matches the initial ReasonUiState(null, false).
        EventFlow selected = StateFlows.stateOf(null);
        this.selectedReason = selected;
        EventFlow isError = StateFlows.stateOf(Boolean.FALSE);
        this.isErrorState = isError;
        StateMapperLambda mapper = new StateMapperLambda(3, 1, null);
        // Combines the selected reason and the error flag into a ReasonUiState held in the view model scope.
        this.state = StateFlows.viewRate(new FlowCollector(selected, isError, mapper), T_2.k(this),
              PickerAlignment.whileSubscribed(2),
              new ReasonUiState(null, false));
        // The message starts empty and not shown. uiState gives read access to this flow.
        EventFlow messageState = StateFlows.stateOf(new MessageUiState("", false));
        this.uiStateFlow = messageState;
        this.uiState = new EventFlowHolder(messageState);
        this.messageState = (kotlinx.coroutines.flow.MutableStateFlow<MessageUiState>) (Object) messageState;
        this.reasonState = (kotlinx.coroutines.flow.StateFlow<ReasonUiState>) (Object) this.state;
        this.topicError = isError;
        this.mutableMessageState = this.messageState;
        this.source = reasonSource != null ? reasonSource : "";
        this.adId = adInfo.getIdRemote();
        this.imageId = reasonId;
        this.reportSender = new PhotoReportSender(this.analyticsManager, adInfo);
    }
}
