/*
 * Holds the state for reporting or blocking the participant of a messaging thread. The constructor
 * turns the given reason titles into block-reason options and publishes them with the
 * participant's name in blockedStatuses. The selected reason and the reported flag are combined
 * into isBlockedState, and the typed reason text and its flag into reasonState; both are started
 * in a scope tied to this view model. The input flows are public fields, and nothing in this class
 * writes them after construction.
 */
package ad.report.user;

import app.callbacks.StateMapperLambda;

import ad.report.errors.ReportValidationLambda;

import androidx.lifecycle.T_2;

import flows.EventFlow;
import flows.FlowCollector;
import flows.EventFlowHolder;
import flows.PickerAlignment;
import flows.StateFlows;

import app.ads.model.MessagingThread;
import app.analytics2.AnalyticsManager;
import app.core.DataHolder;
import app.dto.ErrorType;
import app.main.RouteViewModel;

import it.mivenia.android.messaging.data.model.MessageThreadStatusType;

import java.util.ArrayList;
import java.util.List;

import collections.ListUtils;

public final class BlockedStatusViewModel extends RouteViewModel {
    public final EventFlowHolder blockedFlow;
    public final EventFlowHolder isBlockedState;
    public final EventFlowHolder reasonState;
    public final DataHolder threadRepository;
    public final AnalyticsManager emptyContent = AnalyticsManager.instance2;
    public final MessagingThread thread;
    /**
     * Every boolean input starts false and the reason text starts empty; selectedReason starts as
     * null.
     */
    public final EventFlow blockedFlag = StateFlows.create(Boolean.FALSE);
    public final EventFlow reasonText = StateFlows.create("");
    public final EventFlow reasonFlag = StateFlows.create(Boolean.FALSE);
    public final EventFlow selectedReason = StateFlows.create(null);
    public final EventFlow reportedFlag = StateFlows.create(Boolean.FALSE);
    public final EventFlow blockedStatuses;

    /**
     * reasonTitles is read by position, so its order decides which thread status each title
     * labels.
     */
    public BlockedStatusViewModel(DataHolder dataHolder, MessagingThread messagingThread, String[] reasonTitles) {
        this.threadRepository = dataHolder;
        this.thread = messagingThread;

        String str = messagingThread.getParticipant().getName();
        List<ReportingUserType> reportingUserTypeList = new ArrayList<>(reasonTitles.length);
        int index = 0;
        // the first three titles map to the block reasons in order; any further title yields null
        for (String title : reasonTitles) {
            int nextIndex = index + 1;
            ReportingUserType reportingUserType = null;
            if (index != 0) {
                if (index != 1) {
                    if (index == 2) {
                        reportingUserType = new ReportingUserType(new ErrorType("USER_BLOCKED_OTHER", title), MessageThreadStatusType.USER_BLOCKED_OTHER);
                    }
                } else {
                    reportingUserType = new ReportingUserType(new ErrorType("USER_BLOCKED_FRAUD", title), MessageThreadStatusType.USER_BLOCKED_FRAUD);
                }
            } else {
                reportingUserType = new ReportingUserType(new ErrorType("USER_BLOCKED_OFFENSIVE", title), MessageThreadStatusType.USER_BLOCKED_OFFENSIVE);
            }
            reportingUserTypeList.add(reportingUserType);
            index = nextIndex;
        }
        // filterNotNull drops the null entries produced for titles past the third, so five titles
        // still give three options, while a single title gives only the offensive option.
        EventFlow statusesFlow = StateFlows.create(new ReportingUserBaseUiState(str, ListUtils.toList(ListUtils.filterNotNull(reportingUserTypeList))));
        this.blockedStatuses = statusesFlow;
        // blockedFlow is built over blockedFlag itself rather than over a separate flow.
        this.blockedFlow = new EventFlowHolder(this.blockedFlag);
        // Combines selectedReason and reportedFlag through the mapper lambda; until the combined
        // flow produces a value, isBlockedState holds Cleared.second.
        this.isBlockedState = StateFlows.stateIn(new FlowCollector(this.selectedReason, this.reportedFlag, new StateMapperLambda(3, 5, null)), T_2.k(this), PickerAlignment.of(2), Cleared.second);
        // Same pattern for the reason: reasonText and reasonFlag feed the validation lambda, and
        // the state starts as an EditValueAction holding empty text.
        this.reasonState = StateFlows.stateIn(new FlowCollector(this.reasonText, this.reasonFlag, new ReportValidationLambda(3, 1, null)), T_2.k(this), PickerAlignment.of(2), new EditValueAction(""));
    }
}
