/*
 * Feeds a collector with a saved-search badge flow combined with an error-handling flow, then
 * collects through a SelectionCollector. When isLoggedIn, screenshots are allowed in the config
 * and the user is logged in, the badge comes from a query summing totNewAds over the user's
 * searches with status 4; otherwise a FlowAdapter built from null and 5 is used. A logged-in user
 * without an id throws UserNotFoundException before anything is collected.
 */
package app.account.search

import ads.list.FlowAdapter
import app.usecase.SearchUseCase as FlowHolder
import app.config.AppConfig
import app.continuations.WrappedSuspendCollector2
import app.listing.coroutines.UseCaseErrorHandler
import app.picker.SelectionCollector
import bm.u_2
import bm.z_2
import it.mivenia.android.model.entity.User
import it.mivenia.android.profile.data.UserNotFoundException
import kotlinx.coroutines.flow.FlowCollector
import roomflow.ObservedQueryFlow
import search.dao.SearchDaoCallable
import search.repository.SearchRepository
import util.ContextUtils

class SearchCountCollector(
    private val isLoggedIn: Boolean,
    private val dependencies: FlowHolder
) {

    suspend fun invoke(
        collector: FlowCollector<Any?>,
        user: User
    ) {
        val savedSearchBadgeFlow =
            if (isLoggedIn && (dependencies.config as AppConfig).isScreenshotAllowed && user.isLoggedIn) {
                val userId = user.id
                if (userId != null) {
                    val searchDao = (dependencies.repository as SearchRepository).localDataSource.searchDao
                    // The query has one bind parameter, filled by bindLong(1, userId); SUM yields
                    // NULL, not 0, when no Search row matches.
                    val query = ContextUtils.acquireQuery(
                        1,
                        "SELECT SUM(totNewAds) FROM Search WHERE user_id = ? AND status = 4"
                    )
                    query.bindLong(1, userId)
                    val tables = arrayOf("Search")
                    val countCallable = SearchDaoCallable(searchDao, query, 1)
                    val roomFlow = ObservedQueryFlow(false, searchDao.db, tables, countCallable, null)
                    WrappedSuspendCollector2(
                        u_2.o(FlowAdapter(roomFlow)),
                        3
                    )
                } else
                    throw UserNotFoundException()
            } else {
                FlowAdapter(null, 5)
            }
        val combinedFlow = z_2(
            savedSearchBadgeFlow,
            UseCaseErrorHandler(3, 5, null),
        )

        u_2.s(collector)
        // Collection suspends here until combinedFlow completes; SelectionCollector receives the
        // original collector, dependencies and user.
        combinedFlow.collect(SelectionCollector(collector, dependencies, user, 3))
    }
}
