package app.callbacks

import it.mivenia.android.filters.presentation.FiltersActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body the filters screen launches on creation: it runs [startCollecting] for
 * [activity]. The continuation argument is not used.
 */
class StartCollectingLambda(
    private val activity: FiltersActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        startCollecting(activity)
    }
}
