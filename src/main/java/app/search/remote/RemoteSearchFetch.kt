package app.search.remote

import ads.AdResult
import app.helpers.ApiClients
import app.search.api.RemoteSearchRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import search.data.models.SaveSearchBody

/**
 * Fetches the saved search [remoteSearchId] as the server keeps it, off the main thread, through the
 * repository a holder wraps ([k.ActivityViewModelHolder.repository]); a holder built around no
 * saved-searches service uses the app's shared one.
 */
internal suspend fun <T> T.fetch(remoteSearchId: String): AdResult<SaveSearchBody> = withContext(Dispatchers.IO) {
    val repository = this@fetch as? RemoteSearchRepository
        ?: ApiClients.getRetrofit().create(RemoteSearchRepository::class.java)
    repository.getSearchSnapshot(remoteSearchId)
}
