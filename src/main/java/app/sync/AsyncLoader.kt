package app.sync

import app.braze.adapters.TextWatcherFactory
import coil.decode.ExifOrientationPolicy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import options.LoadOptions

class AsyncLoader(
    val api: FiltersListState,
    val mapper: LoadOptions,
    val flow: Semaphore,
    val feature: ExifOrientationPolicy
) {
    val owner get() = api
    val source get() = mapper
    val options get() = feature

    suspend fun collect(): DefaultSource {
        // The permit is taken before the blocking load and returned in finally, so a failed or
        // cancelled load still frees its slot.
        flow.acquire()
        try {
            return runInterruptible(
                EmptyCoroutineContext,
                TextWatcherFactory(this, 27)
            ) as DefaultSource
        } finally {
            flow.release()
        }
    }
}
