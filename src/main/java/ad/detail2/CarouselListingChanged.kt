/*
 * Immutable record bundling search context, a cluster count, an ad and an entry point for
 * analytics logging.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.AnalyticsLoggable
import app.label.HasIcon
import app.label.HasInfo
import app.search4.SearchInfo

data class CarouselListingChanged(
    val searchInfo: SearchInfo,
    val numberOfClusterViewed: Int,
    val adInfo: AdInfo,
    val entryPoint: EntryPoint = EntryPoint.SearchResultsMap,
) : HasIcon, HasInfo, AnalyticsLoggable {
    override fun getIcon() = adInfo
    override fun getInfo() = entryPoint
}
