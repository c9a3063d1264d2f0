/*
 * Immutable record of an ad, an opening point and an entry point, read through the icon and info
 * getters.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo

data class ListingMapOpenedEvent(
    val openingPoint: OpeningPoint,
    val adInfo: AdInfo,
    val entryPoint: EntryPoint? = EntryPoint.AdDetail,
) : HasInfo, HasIcon {
    override fun getIcon() = adInfo
    override fun getInfo() = entryPoint
}
