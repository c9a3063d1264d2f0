package zone2

import geo.locality.recent.LocalityRepository
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The zone screen's suspend calls in the JVM calling form its continuation frames use:
 * [continuation] receives the result when the call suspends, and COROUTINE_SUSPENDED is returned
 * then; otherwise the result is returned at once.
 */

/** [LocalityRepository.storeSuggestion] called from a continuation frame. */
internal fun LocalityRepository.saveSuggestion(
    suggestion: LocalitySearchSuggestion,
    continuation: Continuation<Any?>,
): Any? = (suspend { storeSuggestion(suggestion) }).startCoroutineUninterceptedOrReturn(continuation)
