// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import app.core.MultiPurposeHelper
import app.usecase.Success
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A resumable suspend lambda that searches for a locality matching the view model's location. When
 * the search returns Success, it stores the resulting LocalitySearchSuggestion as the general
 * state's suggestion.
 */
class LoadSuggestionForLocationLambda(
    val zoneViewModel: ZoneViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): LoadSuggestionForLocationLambda =
        LoadSuggestionForLocationLambda(zoneViewModel, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val searched: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val location = zoneViewModel.getLocation()
                // Advanced before searchLocality is called, so that if the search suspends and
                // later resumes this lambda, branch 1 takes the result instead of searching again.
                label = 1
                val outcome = (zoneViewModel.services.searchHelper as MultiPurposeHelper).searchLocality(location, this)
                // The suspension marker tells the caller this lambda is paused. A plain value
                // means the search finished at once and is handled right here.
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                searched = outcome
            }
            // Resumed after the locality search finished.
            1 -> searched = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Outcomes other than Success are dropped without touching the view model.
        if (searched is Success<*>) {
            val suggestion = searched.value as LocalitySearchSuggestion
            zoneViewModel.updateGeneralState(suggestion = suggestion)
        }
        return Unit
    }
}
