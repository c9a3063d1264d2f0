/*
 * Streams a user's searches. It opens a CloseableResource and gets userSearchFlow for the user's
 * id with the status, paging and filter arguments. It then checks that the collector is still
 * active and collects the flow through a FlowEmitter that holds the resource.
 */
package app.search8

import app.cache.CloseableResource
import app.core.ProfileHelper
import app.sync2.FlowEmitter
import flow.FlowCollector2
import flow.StateFlows
import it.mivenia.android.model.entity.User
import resources.ResourceFactory
import search.repository.SearchRepository

class UserSearchFlowLambda(
    val source: ProfileHelper,
    private val status: Int,
    private val limit: Int,
    private val offset: Int,
    private val hasFilter: Boolean?,
    private val isActive: Boolean?,
) {

    suspend operator fun FlowCollector2.invoke(user: User) {
        val repository = source.source as SearchRepository
        // A missing id throws here, before any resource is opened, so there is nothing to close.
        val userId = user.id!!
        val resource = CloseableResource((repository.resourceHolder.a_7 as ResourceFactory).create(), 3)
        // The resource is closed here only if the flow can't be obtained.
        val searches = try {
            repository.searchDao.userSearchFlow(
                userId, status,
                limit, offset, hasFilter, isActive,
            )
        } catch (e: Throwable) {
            try {
                // A close error is attached as suppressed, so the original error is the one that
                // propagates.
                resource.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
        try {
            // When this check throws, the resource is closed as well, because it was never handed
            // to a FlowEmitter.
            StateFlows.ensureActive(this)
        } catch (e: Throwable) {
            try {
                resource.close()
            } catch (closeError: Throwable) {
                e.addSuppressed(closeError)
            }
            throw e
        }
        // From this point the resource belongs to the FlowEmitter, and this method does not close
        // it.
        searches.collect(FlowEmitter(3, this, resource))
    }

}
