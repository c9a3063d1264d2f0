/*
 * Holds the expansion of an ad's feature tags; getIcon yields adInfo and getInfo the AdDetail
 * constant.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo

data class DetailExpandFeatureTagsClickedEvent(
    val adInfo: AdInfo,
    val entryPoint: EntryPoint = EntryPoint.AdDetail
) : HasIcon, HasInfo {
    override fun getIcon() = adInfo
    override fun getInfo() = EntryPoint.AdDetail
}
