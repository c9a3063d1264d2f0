// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import app.usecase.ErrorState
import app.usecase.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.logging2.Logger3

/**
 * A resumable suspend lambda that fetches zones for the view model's location id. It then either
 * shows them as polygons or logs the failure and reports it to the general state.
 */
class LoadZonePolygonsLambda(
    val zoneViewModel: ZoneViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): LoadZonePolygonsLambda =
        LoadZonePolygonsLambda(zoneViewModel, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val fetched: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val locationId = zoneViewModel.getLocation().id
                // Set before fetchZones so that, if the fetch suspends, the resume goes to branch
                // 1 and reads the result.
                label = 1
                val outcome = zoneViewModel.zoneRepository.fetchZones(locationId, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                fetched = outcome
            }
            // Resumed after the zones were fetched.
            1 -> fetched = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (fetched is Success<*>) {
            val data = fetched.value as List<ZoneDomainModel>
            // The search state is made visible on the POLYGONS layer and the general state is
            // updated with false before the zone list itself is replaced.
            zoneViewModel.updateSearchState(isVisible = true, layer = ZoneLayer.POLYGONS)
            zoneViewModel.updateGeneralState(false)
            zoneViewModel.updateZones(data)
        }
        if (fetched is ErrorState) {
            val ex = fetched.exception
            // The exception is logged under the "ZoneViewModel" tag and then passed, with false,
            // to the general state.
            Logger3.logException("ZoneViewModel", ex)
            zoneViewModel.updateGeneralState(false, ex)
        }
        return Unit
    }
}
