package app.deeplink

import kotlinx.coroutines.CoroutineScope

/**
 * Opens the search a "search" deeplink carries: builds it from the deeplink filters and routes to
 * its results, marking it as coming from a push when searchId and pushIds are both present.
 */
class OpenSearchLambda(
    private val viewModel: DeeplinkViewModel,
    private val filters: Map<*, *>?,
    private val searchId: String?,
    private val pushIds: String?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The deeplink filters are keyed by parameter name.
        SearchFromParamsLambda(viewModel, filters as Map<String, Any?>?, searchId, pushIds).run()
    }
}
