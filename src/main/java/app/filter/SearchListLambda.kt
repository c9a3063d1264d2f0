/*
 * Serves as the suspend transform the search list view model pairs with the user or offset flow,
 * choosing by kind which flow it forwards to the collector: combined search counts, the saved list
 * offset, or the user's status-2 searches collected directly.
 */
package app.filter

import app.flows.LambdaFlow
import app.ui.model2.UserInfo

class SearchListLambda(
    private val kind: Int,
    private val viewModel: SearchListViewModel,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(flowCollector: kotlinx.coroutines.flow.FlowCollector<Any?>, value: Any?) {
        when (kind) {
            0 -> {
                // Combines the user's searches with the active search and immediate push counts.
                val user = value as UserInfo
                // List type 2, for example, maps to status 4; list types outside 0 to 3 throw
                // IllegalArgumentException.
                val status = SearchListViewModel.toStatus(viewModel.searchListType)
                val repository = viewModel.searchRepository
                val searches = repository.countSearches(status, user.id)
                val activeSearchCount =
                    LambdaFlow(repository.searchLocalSource.searchDao.countActiveSearches(user.id))
                val immediatePushCount =
                    LambdaFlow(repository.searchLocalSource.searchDao.countActiveSearchesImmediatePush(user.id))
                val combiner = SearchCountsLambda(4, null)
                val combined = bm.u_2.i(searches, activeSearchCount, immediatePushCount, combiner)
                bm.u_2.q(flowCollector, combined)
            }
            1 -> {
                bm.u_2.q(flowCollector, viewModel.listOffsetDelegate.offsetFlow)
            }
            else -> {
                val user = value as UserInfo
                // Status 2 is what toStatus gives list type 1, the only list type whose view model
                // builds kind 2.
                val searches = viewModel.searchRepository.countSearches(2, user.id)
                val collector = OpeningPoint(flowCollector, viewModel, 0)
                bm.u_2.s(flowCollector)
                searches.collect(collector)
            }
        }
    }
}
