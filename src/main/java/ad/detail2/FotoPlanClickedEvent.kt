/*
 * Click event for the FotoPlanGalleryNav label, passed to AdEvent with category Detail and action
 * Clicked. getAdInfo returns the ad, getTracker returns the Gallery opening point, and getInfo
 * returns the MediaGallery entry point.
 */
package ad.detail2

import app.analytics2.EntryPoint

class FotoPlanClickedEvent(private val adInfo: AdInfo) :
    AdEvent("Detail", "Clicked", "FotoPlanGalleryNav"), FotoPlanEvent {
    override fun getAdInfo() = adInfo

    override fun getTracker(): OpeningPoint = openingPoint

    override fun getInfo(): EntryPoint = entryPoint

    val openingPoint = OpeningPoint.Gallery

    override val entryPoint = EntryPoint.MediaGallery

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FotoPlanClickedEvent) return false

        if (adInfo != other.adInfo) return false
        // openingPoint and entryPoint are the same on every instance, so two events are equal
        // exactly when their adInfo values are equal.
        if (openingPoint != other.openingPoint) return false
        return entryPoint == other.entryPoint
    }

    override fun hashCode(): Int {
        var result = adInfo.hashCode()
        result = 31 * result + openingPoint.hashCode()
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "FotoPlanClickedEvent(adInfo=$adInfo, openingPoint=$openingPoint, entryPoint=$entryPoint)"
    }
}
