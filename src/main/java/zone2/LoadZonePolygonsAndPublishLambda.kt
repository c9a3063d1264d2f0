// The coroutine base classes are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package zone2

import app.usecase.ErrorState
import app.usecase.Success
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * A three-state suspend lambda that fetches zones for the location id. On Success it stores them
 * and then waits for loadInitialZones; on ErrorState it puts the exception into the general state.
 */
class LoadZonePolygonsAndPublishLambda(
    val zoneViewModel: ZoneViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Keeps the successful fetch result across the wait on loadInitialZones; nothing here reads it
     * back.
     */
    var success: Success<*>? = null
    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>): LoadZonePolygonsAndPublishLambda =
        LoadZonePolygonsAndPublishLambda(zoneViewModel, completion as Continuation<Any?>)
    override fun invoke(p1: Any?, p2: Any?): Any? =
        create(p1, p2 as Continuation<*>).invokeSuspend(Result.success(Unit))
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val fetched: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val locationId = zoneViewModel.getLocation().id
                label = 1
                val outcome = zoneViewModel.zoneRepository.fetchZones(locationId, this)
                if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                fetched = outcome
            }
            // Resumed after the zones were fetched.
            1 -> fetched = result.getOrThrow()
            // Resumed after the initial zones were loaded; nothing is left to do.
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (fetched is Success<*>) {
            val data = fetched.value as List<ZoneDomainModel>
            zoneViewModel.updateZones(data)
            success = fetched
            // Label 2 makes a resume after loadInitialZones return at once instead of handling the
            // fetch a second time.
            label = 2
            if (zoneViewModel.loadInitialZones(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        }
        // After a Success this check is reached only when loadInitialZones finished without
        // suspending. It then fails, so a Success never also reports an error.
        if (fetched is ErrorState) {
            val ex = fetched.exception
            zoneViewModel.updateGeneralState(error = ex)
        }
        // Outcomes that are neither Success nor ErrorState end here with no state change.
        return Unit
    }
}
