package filtersnav

import analytics.ScreenSource
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable

/** What the filters screen opens with: the [search] to edit and the [screen] it is opened from. */
data class FiltersArgs(
    val search: Search,
    val screen: ScreenSource,
) : Serializable
