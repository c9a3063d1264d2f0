package flows

import app.home.HomeViewModel
import app.home.model.ListSeparatorItem
import kotlin.coroutines.Continuation

/**
 * Makes the "last ads" list of the home page from the other four lists: the recently seen ads
 * that the user has not saved. The search sections are taken so that the list updates with
 * them. [continuation] is the generated lambda's, unused.
 */
class LastItemsCombiner(
    val viewModel: HomeViewModel,
    val continuation: Continuation<*>?,
) : suspend (Any?, Any?, Any?, Any?) -> List<Any?> {
    override suspend fun invoke(savedAds: Any?, recentAds: Any?, savedSearches: Any?, recentSearches: Any?): List<Any?> {
        val saved = (savedAds as? ListSeparatorItem)?.items.orEmpty().toSet()
        return (recentAds as? ListSeparatorItem)?.items.orEmpty().filterNot { it in saved }
    }
}
