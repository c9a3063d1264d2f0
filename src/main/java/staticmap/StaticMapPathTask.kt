package staticmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import result.Outcome

/**
 * The block that fetches the locality maps path segment from [service], run with `runBlocking`
 * by the static map URL builder; [completion] is the caller's continuation, unused here (null).
 */
class StaticMapPathTask(
    private val service: StaticMapService,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Outcome {

    override suspend fun invoke(scope: CoroutineScope): Outcome = service.localityMapPath()
}
