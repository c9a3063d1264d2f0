package profile

import app.datastore.DataStoreEmpty
import app.datastore.DataStoreResult

/**
 * A screen hosting the profile page; the profile fragment reaches its host through it.
 */
interface ProfileCallbacks {

    /**
     * The host's cache of the signed-in user's data, as last read from its store; a host that
     * keeps no cache reports that nothing was read yet.
     */
    val cache: UserCache
        get() = UserCache { DataStoreEmpty }

    /**
     * Loads the user's profile again; [forceUpdate] fetches it even when a copy is cached. A host
     * that keeps no profile of its own has nothing to load.
     */
    fun update(forceUpdate: Boolean) = Unit

    /** Gives the state last read from the user's data store. */
    fun interface UserCache {
        fun currentState(): DataStoreResult
    }

    /** The profile screen makes its dialog actions through it. */
    companion object
}
