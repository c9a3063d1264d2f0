/*
 * Implements a two-argument suspend function that picks, by id, a flow derived from the given user
 * and forwards its emissions to the collector. Id 0 observes counts for the status in p2. Any
 * other id reads ads by status from the local dao for a logged-in user, or emits an empty request
 * otherwise.
 */
package app.listing.coroutines

import ads.NotificationPermissionRequest
import bm.u_2
import core.UserHolder
import app.ad.datasource.AdDataSource
import app.note.OperatorFlow
import io.sentry.internal.debugmeta.c_2
import it.mivenia.android.model.entity.User
import ad.mapping.RemoteCallBridge
import ad2.AdRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.DataSourceHolder

class UserFetchLambda(val id: Int, val captured: Any, val p2: Int) : suspend (Any?, Any?) -> Unit {

    override suspend fun invoke(collector: Any?, value: Any?) {
        val flowSource: Flow<Any?>
        when (id) {
            0 -> {
                val user = value as User
                // A user without an id fails here, before any flow is collected.
                val userId = user.id ?: throw IllegalArgumentException("User id cannot be null")
                val holder = (captured as UserHolder)
                val repository = holder.transactionHandler as AdRepository
                flowSource = repository.observeCountByStatus(p2, userId)
            }

            else -> {
                val user = value as User
                // A user who is not logged in never reaches the data source.
                flowSource = if (user.isLoggedIn()) {
                    val holder = captured as c_2
                    val auth = holder.b as RemoteCallBridge
                    val repository = auth as AdRepository
                    val dataSource = ((repository.diskDataSource as DataSourceHolder).dataSource as AdDataSource)
                    // A logged-in user with a null id throws NullPointerException here.
                    val userId = user.id!!

                    // Zero or negative statuses collapse to -1; for example, p2 0 gives -1 and p2
                    // 3 gives 3.
                    val statusArg = if (p2 <= 0) -1 else p2
                    val flow = dataSource.dao.queryAdsByStatus(4, statusArg, userId)
                    OperatorFlow(8, flow, repository)
                } else {
                    NotificationPermissionRequest(emptyList<Any>(), 5)
                }
            }
        }
        // Forwards everything the chosen flow emits to the collector
        u_2.q(collector as FlowCollector<Any?>, flowSource)
    }
}
