/*
 * If the fragment has scroll analytics, runs their CacheFormat on Dispatchers.Default; otherwise
 * does nothing.
 */
package ad.detail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CollectLayoutSections(fragment: AdDetailFragment) {
    fragment.scrollAnalytics?.let { analytics ->
        withContext(Dispatchers.Default) {
            analytics.CacheFormat()
        }
    }
}
