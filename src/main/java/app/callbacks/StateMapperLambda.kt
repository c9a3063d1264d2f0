package app.callbacks

import ads.list.ClosingPoint
import ads.list.OpeningPoint
import ad.data.model.AdDetailResponse
import ad.report.errors.ReportErrorState
import ad.report.reason.ReportReason
import ad.report.user.ReportingUserType
import ad.report.user.SelectTypeAction
import ad.report.user.Cleared
import ad.report.view.ReasonUiState
import app.fragment.ContentNone
import app.fragment.ContentState
import app.sync.work.SyncWorkRunning
import app.sync.work.SyncWorkState
import app.dto.ErrorType
import it.mivenia.android.model.entity.User

/** Combines a value and a flag of two flows into a state; [caseIndex] selects which mapping is applied */
class StateMapperLambda(private val caseIndex: Int) : suspend (Any?, Any?) -> Any? {
    /** As Java callers build it: the lambda's arity, the case and an unused completion slot. */
    constructor(arity: Int, caseIndex: Int, completion: Any?) : this(caseIndex)

    /**
     * Casts are unchecked against the case, so each caseIndex must be paired with flows of exactly
     * the types cast below, or invoke throws ClassCastException.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            0 -> { // Ads count
                val flag = first as Boolean
                val res = second as AdDetailResponse?
                when {
                    // The flag wins over any loaded response, so while it is true a stale count is
                    // never shown.
                    flag -> DismissEvent
                    res != null -> ShowAdsCount(res.data)
                    else -> ListEmpty
                }
            }
            1 -> { // Reason ui state
                ReasonUiState(first as ReportReason?, second as Boolean)
            }
            // Either a running sync or a true flag yields OpeningPoint; only both false yields
            // ClosingPoint.
            2 -> { // Syncing
                val flag = first as Boolean
                val state = second as SyncWorkState
                if ((state is SyncWorkRunning) || flag) OpeningPoint else ClosingPoint
            }
            3 -> { // Report error
                ReportErrorState(first as ErrorType, second as Boolean)
            }
            4 -> { // Content state
                val user = first as User
                val flag = second as Boolean
                if (flag) ContentState(user.isLoggedIn, user.hasAgent()) else ContentNone
            }
            else -> { // SelectTypeAction
                val type = first as ReportingUserType?
                val flag = second as Boolean
                when {
                    // The flag takes priority over a selected type, mirroring case 0.
                    flag -> Cleared.first
                    type != null -> SelectTypeAction(type)
                    else -> Cleared.second
                }
            }
        }
    }
}
