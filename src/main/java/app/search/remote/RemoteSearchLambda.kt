/*
 * Suspends while the holder's repository fetches by remoteSearchId and returns its result.
 */
package app.search.remote

import k.ActivityViewModelHolder

internal suspend fun remoteSearch(owner: ActivityViewModelHolder, remoteSearchId: String) =
    owner.repository.let {
        it.fetch(remoteSearchId)
    }
