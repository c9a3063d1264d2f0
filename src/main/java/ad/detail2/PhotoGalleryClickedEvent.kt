/*
 * Describes a click on the photo gallery navigation of an ad as an AdEvent built with fixed
 * constructor arguments. adInfo is handed out through the AdEventSourceB getter, and openingPoint
 * as the tracker. The MediaGallery entry point is returned by getInfo.
 */
package ad.detail2

import app.analytics2.EntryPoint

class PhotoGalleryClickedEvent(
    private val adInfo: AdInfo,
) : AdEvent("Detail", "Clicked", "PhotoGalleryNav"), AdEventSourceB {
    override fun getAdInfo() = adInfo


    /**
     * openingPoint and entryPoint are fixed here instead of coming from the constructor, so adInfo
     * is the only caller-supplied input to equals and hashCode.
     */
    val openingPoint = OpeningPoint.Gallery

    override fun getTracker() = openingPoint
    override val entryPoint = EntryPoint.MediaGallery

    override fun getInfo() = entryPoint


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoGalleryClickedEvent) return false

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
        return "PhotoGalleryClickedEvent(adInfo=$adInfo, openingPoint=$openingPoint, entryPoint=$entryPoint)"
    }
}
