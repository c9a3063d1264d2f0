package ad.report.user

import flows.EventFlowHolder
import flows.EventFlow

/**
 * The report-user screen's view model, as the report action and the text watcher name it: the
 * same model as [BlockedStatusViewModel], which keeps the chosen reason, the note and the report's
 * progress.
 */
typealias ReportUserViewModel = BlockedStatusViewModel

/** The participant's name and the reasons the user can pick from. */
val BlockedStatusViewModel.uiState: EventFlow
    get() = blockedStatuses

/** True while the report is being sent. */
val BlockedStatusViewModel.isLoading: EventFlowHolder
    get() = blockedFlow

/** The chosen reason, or the missing-reason error once the user tried to send without one. */
val BlockedStatusViewModel.errorTypeState: EventFlowHolder
    get() = isBlockedState

/** The note as typed, or the missing-note error once the user tried to send without one. */
val BlockedStatusViewModel.messageState: EventFlowHolder
    get() = reasonState

/** The conversation whose participant is reported. */
val BlockedStatusViewModel.threadState
    get() = thread

/** The note the user typed, trimmed. */
val BlockedStatusViewModel._noteText: EventFlow
    get() = reasonText

/** Raised when the user tried to send without a note; cleared as soon as the note changes. */
val BlockedStatusViewModel._onReportWithNoteTextChanged: EventFlow
    get() = reasonFlag

/** The routes the screen takes once the report is sent: [EditSearchContext.Done] closes it. */
val BlockedStatusViewModel.submitResult
    get() = routeFlow

/** Sets the listener the reason picker forwards its radio group's changes to. */
fun it.mivenia.android.ad.detail.report.presentation.AdErrorTypePicker.setOnCheckedChangeListener(listener: android.widget.RadioGroup.OnCheckedChangeListener?) {
    onCheckedChangeListener = listener
}

/** The user manager and the messaging repository the report is sent through. */
val BlockedStatusViewModel.messagingRepository: app.core.DataHolder
    get() = threadRepository

/** The signed-in user's manager, held first in the report screen's holder. */
val app.core.DataHolder.userManager: app.login2.UserManager
    get() = first as app.login2.UserManager

/** The messaging repository, held second in the report screen's holder. */
val app.core.DataHolder.dataSource: app.user.repository.MessagingRepositoryImpl
    get() = second as app.user.repository.MessagingRepositoryImpl

/** The reported conversation's id. */
val app.ads.model.MessagingThread.threadId: String
    get() = id

/** Sends [route] (a screen close, once the report is sent) to the screen. */
fun BlockedStatusViewModel.sendEvent(route: app.navigation.NavigationAction) = sendRoute(route)
