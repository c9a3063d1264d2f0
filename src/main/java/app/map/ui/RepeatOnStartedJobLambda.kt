package app.map.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block that collects the draw on map screen's flows while its view is started; see
 * [repeatOnStarted]. The continuation argument is the slot of a coroutine lambda and is not used;
 * callers pass null.
 */
class RepeatOnStartedJob(
    private val fragment: DrawOnMapFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repeatOnStarted(fragment)
    }
}
