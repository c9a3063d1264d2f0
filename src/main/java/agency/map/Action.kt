package agency.map

import kotlin.coroutines.Continuation

/**
 * Maps each value of the loading flag to the map state: the camera to open with while loading,
 * the agency marker once loaded. It never suspends, so the state is returned directly.
 */
class Action(
    private val viewModel: ListingViewModel,
    completion: Continuation<*>?,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? =
        viewModel.cameraState(value as Boolean)
}
