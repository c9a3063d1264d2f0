/*
 * Pairs an ad with the number of the photo clicked on. Equality and hashing use both values.
 */
package ad.detail2

import app.label.AnalyticsLoggable

class PhotoDetailClickedEvent(
    val adInfo: AdInfo,
    val numberOfPhotoClicked: Int
) : AnalyticsLoggable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoDetailClickedEvent) return false

        if (adInfo != other.adInfo) return false
        if (numberOfPhotoClicked != other.numberOfPhotoClicked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = adInfo.hashCode()
        // Int.hashCode is the number itself, so adInfo hash 7 and photo 2 give 7*31+2 = 219.
        result = 31 * result + numberOfPhotoClicked.hashCode()
        return result
    }

    override fun toString(): String {
        return "PhotoDetailClickedEvent(adInfo=$adInfo, numberOfPhotoClicked=$numberOfPhotoClicked)"
    }
}
