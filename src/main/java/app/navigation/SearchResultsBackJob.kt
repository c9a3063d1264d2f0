package app.navigation

import it.mivenia.android.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * After back from the search results opened the tabs screen, the main screen goes back to its
 * default page, so it is not shown again on return.
 */
class SearchResultsBackJob(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.sendDefaultEvent()
    }
}
