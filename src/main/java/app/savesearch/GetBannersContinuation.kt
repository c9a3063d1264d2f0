package app.savesearch

import kotlin.coroutines.Continuation

/**
 * The alerts card state of the save search sheet, worked out again on each change of the search,
 * of the count of searches with immediate alerts, of the total results or of the error flag: the
 * push policy ([PushPolicyLambda]) decides which alerts the search can have. [continuation] is the
 * frame the combining flow resumes, null when it starts.
 */
class GetBannersContinuation(
    private val owner: SaveSearchViewModel,
    private val continuation: Continuation<*>?,
) : suspend (SaveSearchStateModel, Int?, Int?, Boolean) -> Any {

    override suspend fun invoke(
        state: SaveSearchStateModel,
        immediateAlertsSearchesCount: Int?,
        totalResults: Int?,
        hasError: Boolean,
    ): Any = PushPolicyLambda(owner).invoke(state, immediateAlertsSearchesCount, totalResults, hasError)
}
