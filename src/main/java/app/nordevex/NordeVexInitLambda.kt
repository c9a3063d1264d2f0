package app.nordevex

import app.usecase.ResultHelper
import app.util.EmptyMaps

class NordeVexInitLambda(private val provider: NordeVexProvider) {
    /**
     * Never throws on a failed fetch; callers get either the fetched experiments or an empty map.
     */
    suspend fun invoke(): Any? {
        val result = provider.nordeVexExperimentsRepository.dataSource.fetchExperiments()
        // falls back to an empty map when the fetch did not succeed
        return ResultHelper.getOrDefault(result, EmptyMaps)
    }
}
