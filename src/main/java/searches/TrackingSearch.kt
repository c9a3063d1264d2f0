package searches

import analytics.ScreenSource
import it.mivenia.android.search.data.entity.Search
import trackingmodel.TrackedSearch

/** The [search] as the analytics events describe it, null when no [screen] is being tracked. */
fun trackingSearchOf(screen: ScreenSource?, search: Search): TrackedSearch? =
    if (screen == null) null else TrackedSearch(search.remote_id, search.filters, screen)
