package app.state

import app.crashmeta.ContactButtonPresenter
import hashing.SearchHashAlgorithm

/**
 * Holds the crash-report metadata of the running session ([userMetadata]), whose rollouts state is
 * updated from the deferred task of [app.lifecycle.DispatchRunnable]. Its companion hashes the text
 * describing a search's filters, as [hashing.SearchHashAlgorithm] does.
 */
class SearchState(@JvmField val userMetadata: ContactButtonPresenter) {

    companion object {
        /** Hashes [text] into a short hex string (MD5), through [SearchHashAlgorithm]. */
        @JvmStatic
        fun hash(text: String): String = SearchHashAlgorithm.hash(text)
    }
}
