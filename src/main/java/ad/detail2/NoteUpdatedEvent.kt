/*
 * Describes the editing of a note on an ad as an AnalyticsEvent built with fixed constructor
 * arguments. The ad, advertiser and entry point are exposed through the icon, location and info
 * getters. Every field except adInfo may be null, so getLocation and getInfo can return null.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.AnalyticsEvent
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

class NoteUpdatedEvent(
    val openingPoint: OpeningMode?,
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint?
) : AnalyticsEvent("Detail", "Edited", "Note"), HasIcon, HasLocation, HasInfo {

    override fun getIcon() = adInfo

    override fun getInfo() = entryPoint

    override fun getLocation() = advertiserInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteUpdatedEvent) return false

        if (openingPoint != other.openingPoint) return false
        if (adInfo != other.adInfo) return false
        if (advertiserInfo != other.advertiserInfo) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0 before the next multiply; with only adInfo set, to hash 5, the steps
        // give 0, 5, 155 and 4805.
        var result = openingPoint?.hashCode() ?: 0
        result = 31 * result + adInfo.hashCode()
        result = 31 * result + (advertiserInfo?.hashCode() ?: 0)
        result = 31 * result + (entryPoint?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NoteUpdatedEvent(openingPoint=$openingPoint, adInfo=$adInfo, advertiserInfo=$advertiserInfo, entryPoint=$entryPoint)"
    }
}
