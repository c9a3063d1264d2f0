package app.filter

import kotlin.coroutines.Continuation

/**
 * Combines the searches count with the counts of searches that have active search and immediate
 * push switched on into one [PickerAlignment].
 */
class SearchCountsLambda(
    private val arity: Int,
    private val completion: Continuation<Any?>?,
) : suspend (Any?, Any?, Any?) -> Any? {

    override suspend fun invoke(searches: Any?, activeCount: Any?, alertCount: Any?): Any? =
        SearchCountsFactory()(
            (searches as Number).toInt(),
            (activeCount as Number).toInt(),
            (alertCount as Number).toInt(),
        )
}
