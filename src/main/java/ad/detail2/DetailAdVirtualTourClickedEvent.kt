/*
 * Describes a click on the virtual tour of an ad's detail view as an AdEvent built with fixed
 * constructor arguments. adInfo and openingPoint are handed out through the AdEventSourceE
 * getters, and the fixed AdDetail entry point through getInfo. Equality, hashing and toString all
 * use the same three values.
 */
package ad.detail2

import app.analytics2.EntryPoint

class DetailAdVirtualTourClickedEvent(
    private val adInfo: AdInfo,
    val openingPoint: OpeningPoint
) : AdEvent("Detail", "Clicked", "VirtualTourAdDetail"), AdEventSourceE {
    override fun getAdInfo() = adInfo
    override fun getTracker() = openingPoint


    override val entryPoint = EntryPoint.AdDetail

    override fun getInfo() = entryPoint

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailAdVirtualTourClickedEvent) return false

        if (adInfo != other.adInfo) return false
        if (openingPoint != other.openingPoint) return false
        if (entryPoint != other.entryPoint) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the hashes as 961*a + 31*o + e, with Int wraparound; hashes 4, 0 and 1 give 4,
        // then 124, then 3845.
        var result = adInfo.hashCode()
        result = 31 * result + openingPoint.hashCode()
        result = 31 * result + entryPoint.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailAdVirtualTourClickedEvent(adInfo=$adInfo, openingPoint=$openingPoint, entryPoint=$entryPoint)"
    }
}
