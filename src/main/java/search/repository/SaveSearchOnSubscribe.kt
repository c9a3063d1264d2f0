/*
 * Subscribe action that stamps the current user's id on a search, saves it with
 * repository.saveSearch, and emits the result before completing. Any throwable raised inside is
 * logged and passed to onError.
 */
package search.repository

import ads.ResultSubscriber
import ads.SubscribeAction
import app.logging2.Logger3
import it.mivenia.android.search.data.entity.Search

class SaveSearchOnSubscribe internal constructor(
    private val search: Search,
    private val repository: SearchRepository,
    private val searchKey: String,
    private val page: Int,
    private val forceRefresh: Boolean,
    private val source: String?
) : SubscribeAction {
    override fun call(attribute: Any) {
        val subscriber = attribute as ResultSubscriber
        try {
            subscriber.run {
                onStart()
                // With no current user, the !! throws, nothing is saved, and the catch reports the
                // error.
                search.user_id = repository.localStore.currentUser()!!.id
                onNext(repository.saveSearch(search, searchKey, page, forceRefresh, source))
                onCompleted()
            }
        } catch (t: Throwable) {
            Logger3.exception("SearchRepository", t)
            subscriber.onError(t)
        }
    }
}
