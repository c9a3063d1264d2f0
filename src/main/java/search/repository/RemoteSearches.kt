package search.repository

import ads.AdResult
import app.helpers.ApiClients
import app.search.api.RemoteSearchRepository
import k.ActivityViewModelHolder
import search.data.models.SaveSearchBody
import search.data.models.SaveSearchResponse

/*
 * The user's saved searches on the server, as the searches' repository saves them.
 */

/** The user's saved searches service, on the app's shared Retrofit instance. */
@Suppress("UnusedReceiverParameter")
internal val ActivityViewModelHolder.remoteRepository: RemoteSearchRepository
    get() = ApiClients.getRetrofit().create(RemoteSearchRepository::class.java)

/** Replaces the saved search [searchId] with [body] ([RemoteSearchRepository.editSearch]). */
internal fun RemoteSearchRepository.updateSearch(searchId: String, body: SaveSearchBody): AdResult<SaveSearchResponse> =
    editSearch(searchId, body)

/** Saves [body] as a new search ([RemoteSearchRepository.saveSearch]). */
internal fun RemoteSearchRepository.createSearch(body: SaveSearchBody): AdResult<SaveSearchResponse> = saveSearch(body)

/** The id the server gave the saved search. */
fun SaveSearchResponse.getId(): String = remoteSearchId
