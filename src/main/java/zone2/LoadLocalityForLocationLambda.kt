// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import app.usecase.Success
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A resumable suspend lambda that builds a locality suggestion for the current city and resolves
 * the view model's location through services. On Success it stores the resolved Location together
 * with that suggestion. Label selects the entry point on each call.
 */
class LoadLocalityForLocationLambda(
    val zoneViewModel: ZoneViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Holds the suggestion across the suspension, because the local built in state 0 is gone when
     * the lambda resumes in state 1.
     */
    var loadedLocality: LocalitySearchSuggestion? = null
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): LoadLocalityForLocationLambda =
        LoadLocalityForLocationLambda(zoneViewModel, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val stored: Any?
        val locality: LocalitySearchSuggestion?
        when (label) {
            0 -> {
                result.getOrThrow()
                // A null suggestion gives a null city, which is passed to the factory unchanged.
                val city = zoneViewModel.getSuggestion()?.city
                locality = zoneViewModel.locationFactory.suggestionFactory.create(city)
                val location = zoneViewModel.getLocation()
                loadedLocality = locality
                // Set before the call so that a later resume lands in branch 1 instead of
                // repeating the work.
                label = 1
                val outcome = zoneViewModel.services.resolveLocation(location, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                stored = outcome
            }
            // Resumed after the location was resolved.
            1 -> {
                locality = loadedLocality
                stored = result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Any other outcome, such as an error result, leaves the state unchanged.
        if (stored is Success<*>) {
            val storedLocality = stored.value as Location
            zoneViewModel.updateGeneralState(location = storedLocality, suggestion = locality)
        }
        return Unit
    }
}
