// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import geo.locality.recent.LocalityRepository
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A suspend lambda that saves the suggestion it was built with through the locality repository and
 * returns Unit. It leaves the view model's state untouched.
 */
class SaveSuggestionLambda(
    val zoneViewModel: ZoneViewModel,
    val suggestion: LocalitySearchSuggestion,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): SaveSuggestionLambda =
        SaveSuggestionLambda(zoneViewModel, suggestion, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                // Moved to 1 before saveSuggestion, so a resume after suspension only checks for
                // failure and does not save again.
                label = 1
                if ((zoneViewModel.services.localityRepository as LocalityRepository).saveSuggestion(suggestion, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resumed after the suggestion was saved.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The saved value is discarded; reaching this line means the save completed without
        // throwing.
        return Unit
    }
}
