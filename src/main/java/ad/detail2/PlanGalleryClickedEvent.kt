/*
 * Describes a click on the floor plan gallery navigation of an ad as an AdEvent built with fixed
 * constructor arguments. adInfo is handed out through the AdEventSourceC getter, and openingPoint
 * as the tracker. The MediaGallery entry point is returned by getInfo.
 */
package ad.detail2

import app.analytics2.EntryPoint

class PlanGalleryClickedEvent(
    private val adInfo: AdInfo,
) : AdEvent("Detail", "Clicked", "PlanGalleryNav"), AdEventSourceC {
    override fun getAdInfo() = adInfo


    /**
     * Fixed like entryPoint below, so two instances compare and hash differently only through
     * adInfo.
     */
    val openingPoint = OpeningPoint.Gallery

    override fun getTracker() = openingPoint
    override val entryPoint = EntryPoint.MediaGallery

    override fun getInfo() = entryPoint


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlanGalleryClickedEvent) return false

        if (adInfo != other.adInfo) return false
        if (openingPoint != other.openingPoint) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adInfo.hashCode()
        result = 31 * result + openingPoint.hashCode()
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlanGalleryClickedEvent(adInfo=$adInfo, openingPoint=$openingPoint, entryPoint=$entryPoint)"
    }
}
