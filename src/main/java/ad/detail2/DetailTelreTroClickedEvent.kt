/*
 * Click event on the ad detail screen whose entry point is passed in and may be null; getIcon
 * returns the ad and getInfo returns the entry point.
 */
package ad.detail2

import app.analytics2.EntryPoint
import app.label.HasIcon
import app.label.HasInfo

class DetailTelreTroClickedEvent(
    val adInfo: AdInfo,
    val entryPoint: EntryPoint?
) : HasIcon, HasInfo {
    override fun getIcon(): AdInfo = adInfo

    override fun getInfo(): EntryPoint? = entryPoint

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailTelreTroClickedEvent) return false

        if (adInfo != other.adInfo) return false
        return entryPoint == other.entryPoint
    }

    override fun hashCode(): Int {
        var result = adInfo.hashCode()
        // A null entry point hashes as 0, which matches equals, where two nulls compare equal.
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DetailTelreTroClickedEvent(adInfo=$adInfo, entryPoint=$entryPoint)"
    }
}
