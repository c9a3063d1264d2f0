/*
 * Handles an error from the searches-list request by logging it with the request's status, limit
 * and offset as context items.
 */
package app.search8

import app.logging2.Logger3
import flow.FlowCollector2
import it.mivenia.android.ContextualException

class SearchListErrorLambda(
    private val status: Int,
    private val limit: Int,
    private val offset: Int,
) {

    suspend operator fun FlowCollector2.invoke(error: Throwable) {
        Logger3.exception(
            tag = "GetSearchListUseCase",
            e = ContextualException(
                message = "Error occurred while requesting searches list",
                items = listOf(
                    "Search status = $status",
                    "Limit = $limit",
                    "Offset = $offset",
                ),
                cause = error,
            ),
        )
        // After logging, the collector receives an empty list, so it gets a value for the failed
        // request.
        emit(emptyList<Any?>())
    }

}
