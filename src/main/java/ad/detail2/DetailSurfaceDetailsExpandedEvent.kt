/*
 * Reports that an ad's details were expanded on the detail screen, exposing the ad through getIcon
 * and the fixed AdDetail entry point through getInfo.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo

class DetailSurfaceDetailsExpandedEvent(
    val adInfo: AdInfo
) : HasIcon, HasInfo {
    override fun getInfo() = info

    override fun getIcon(): AdInfo = adInfo

    private val info: EntryPoint = EntryPoint.AdDetail

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailSurfaceDetailsExpandedEvent) return false

        if (adInfo != other.adInfo) return false
        // info is AdDetail on every instance, so this check always passes and equality turns on
        // adInfo alone.
        return info == other.info
    }

    override fun hashCode(): Int {
        var result = adInfo.hashCode()
        result = 31 * result + info.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailSurfaceDetailsExpandedEvent(adInfo=$adInfo, entryPoint=$info)"
    }
}
