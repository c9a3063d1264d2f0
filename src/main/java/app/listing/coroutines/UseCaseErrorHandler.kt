/*
 * Serves as the handler function that a flow's catch operator calls. invoke passes the collector
 * and the error to handle. handle uses the fixed caseIndex to pick a log tag, an optional
 * ContextualException wrapper with a message and context items, and the fallback value to emit.
 * The error is logged but never rethrown, so the collector receives the fallback in its place.
 */
package app.listing.coroutines

import text.Strings
import collections.EmptyMaps
import sessions.StoredSessionData
import android.util.Log
import app.logging2.Logger3
import kotlinx.coroutines.flow.FlowCollector as FlowCollector2
import it.mivenia.android.ContextualException
import kotlin.coroutines.Continuation

/**
 * Logs the error caught in a use case's flow and emits that use case's fallback value.
 */
class UseCaseErrorHandler(
    private val caseIndex: Int
) : suspend (FlowCollector2<Any?>, Throwable) -> Unit {
    /**
     * The form the flows' catch operator builds: [arity] 3 (collector, error, continuation), the
     * use case's [caseIndex], and no continuation yet.
     */
    constructor(arity: Int, caseIndex: Int, continuation: Continuation<*>?) : this(caseIndex)

    /** The catch operator's call: [handle]s [error] for [collector]. */
    override suspend fun invoke(collector: FlowCollector2<Any?>, error: Throwable) {
        handle(collector, error)
    }

    /**
     * Each branch logs once and emits exactly one value. The fallbacks differ in type (Int, empty
     * list, StoredSessionData, null, map), so the collector is typed Any? to accept all of them.
     */
    suspend fun handle(collector: FlowCollector2<Any?>, error: Throwable) {
        // Indices 0 to 6 each have their own branch. 7 and any other value, negative ones
        // included, fall through to the searches-count branch.
        when (caseIndex) {
            0 -> {
                // The raw error is logged without any wrapping.
                Logger3.exception("GetAdsCountUseCase", error)
                collector.emit(0)
            }
            1 -> {
                // The wrapper carries a message and the Limit context item, and the caught error
                // is passed along with them.
                val wrapped = ContextualException(
                    "Error occurred while retrieving blacklisted ads",
                    Strings.toItems("Limit = 0"),
                    error
                )
                Logger3.exception("GetBlacklistedAdsUseCase", wrapped)
                collector.emit(emptyList<Any?>())
            }
            2 -> {
                val wrapped = ContextualException(
                    "Error occurred while retrieving recent ads",
                    Strings.toItems("Limit = 15"),
                    error
                )
                Logger3.exception("GetRecentAdsUseCase", wrapped)
                collector.emit(emptyList<Any?>())
            }
            3 -> {
                val wrapped = ContextualException(
                    "Error occurred while retrieving saved ads",
                    null,
                    error
                )
                Logger3.exception("GetRenveLioUseCase", wrapped)
                collector.emit(emptyList<Any?>())
            }
            4 -> {
                // This branch logs through Android's Log instead of Logger3, then emits a
                // StoredSessionData built with true.
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", error)
                val disabledResult = StoredSessionData(true)
                collector.emit(disabledResult)
            }
            5 -> {
                // This branch uses Logger3.error with a message instead of exception and emits
                // null, so the collector must accept null.
                Logger3.error("GetUserInfoUseCase", "Error when retrieving push count", error)
                collector.emit(null)
            }
            6 -> {
                val wrapped = ContextualException(
                    "Error occurred while retrieving contacts",
                    null,
                    error
                )
                Logger3.exception("GetContactListUseCase", wrapped)
                collector.emit(EmptyMaps.INSTANCE)
            }
            else -> {
                val wrapped = ContextualException(
                    "Error occurred while requesting searches count",
                    Strings.toItems("Search status = 2"),
                    error
                )
                Logger3.exception("GetSearchesCountUseCase", wrapped)
                collector.emit(0)
            }
        }
    }
}
