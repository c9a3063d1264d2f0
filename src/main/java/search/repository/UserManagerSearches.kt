package search.repository

import app.login2.UserManager
import app.usecase.AppServiceLocator
import it.mivenia.android.search.data.entity.Search

/** Gives [search] to the user [owner] and, when one is given, the name [searchName], before it is stored. */
@Suppress("UnusedReceiverParameter")
fun UserManager.saveSearch(owner: Long, search: Search, searchName: String?) {
    search.user_id = owner
    if (searchName != null) search.name = searchName
}

/**
 * Stores [search] in the app database, as a search with local changes still to sync; gives its
 * row id.
 */
@Suppress("UnusedReceiverParameter")
fun UserManager.saveSearchSuspend(search: Search): Long =
    providers.ChannelFactory.createDataSource(AppServiceLocator.appContext()).saveSearch(search, true)

/**
 * Stores [search] named [newName], as a search of the signed-in user, with the status its save mode [saveStrategy] gives and, when the
 * server gave one, its [remoteId] under the saved-search prefix "S_01_"; a search with no remote id keeps local changes to sync. Emits
 * the search once stored, or the failure.
 */
fun UserManager.saveSearchRx(search: Search, newName: String, saveStrategy: Int, remoteId: String?): ads.AdResult<Search> =
    ads.AdResult { downstream ->
        downstream.onStart()
        try {
            search.name = newName
            // A search made before the login was made under the signed-out user's id.
            cachedUser?.id?.let { search.user_id = it }
            // As the repository's own save does: a search saved (save modes 1, 3, 4) is a saved search (status 4), one
            // taken out of the saved searches (save mode 2) a recent one (status 2).
            search.status = if (saveStrategy == 2) 2 else 4
            if (remoteId != null) search.remote_id = "S_01_$remoteId"
            providers.ChannelFactory.createDataSource(AppServiceLocator.appContext()).saveSearch(search, remoteId == null)
            downstream.onNext(search)
            downstream.onCompleted()
        } catch (e: Exception) {
            downstream.onError(e)
        }
    }

/**
 * Deletes the saved search [remoteSearchId] on the server (the user's searches service); fails
 * when the server answers with an error.
 */
@Suppress("UnusedReceiverParameter")
suspend fun k.ActivityViewModelHolder.deleteRemoteSearch(remoteSearchId: String): app.usecase.Result2<Unit> =
    app.usecase.Result2.catching {
        val response = app.helpers.ApiClients.getRetrofit()
            .create(app.search.api.RemoteSearchRepository::class.java)
            .deleteSearch(remoteSearchId)
        if (!response.isSuccessful) throw java.io.IOException("Deleting search $remoteSearchId failed: HTTP ${response.code()}")
    }
