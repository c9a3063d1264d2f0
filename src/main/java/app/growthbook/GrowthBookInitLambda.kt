package app.growthbook

import app.usecase.ResultHelper
import app.util.EmptyMaps

class GrowthBookInitLambda(private val provider: GrowthBookProvider) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    /** The form a blocking start builds it in: the completion of a coroutine not started yet, which is null. */
    constructor(provider: GrowthBookProvider, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(provider)

    /** Run as a coroutine's block: fetches the experiments, as [invoke] does. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = invoke()

    /**
     * Never throws on a failed fetch; callers get either the fetched experiments or an empty map.
     */
    suspend fun invoke(): Any? {
        val result = provider.growthBookExperimentsRepository.dataSource.fetchExperiments()
        // falls back to an empty map when the fetch did not succeed
        return ResultHelper.getOrDefault(result, EmptyMaps)
    }
}
