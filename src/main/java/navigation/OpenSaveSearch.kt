package navigation

import analytics.ScreenSource
import app.navigation.NavigationAction
import events.SaveSearchTrigger
import it.mivenia.android.search.data.entity.Search
import java.io.Serializable

/**
 * Opens the save search screen for [search], shown with [totalCount] results the first of which
 * is [firstAdId]; [trackingParams] are the results' tracking parameters, [areaSize] the size of
 * the searched area in square meters, [origin] the screen it is opened from and [trigger] what
 * opened it.
 */
data class OpenSaveSearch(
    val search: Search,
    val firstAdId: String,
    val trackingParams: Serializable?,
    val totalCount: Int?,
    val areaSize: Long?,
    val origin: ScreenSource,
    val trigger: SaveSearchTrigger,
) : NavigationAction
