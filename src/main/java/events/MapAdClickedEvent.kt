package events

import app.label.AnalyticsEvent

/**
 * The map of the ad detail was tapped to open the ad's position in a maps app; carries the id of
 * the ad, null when the ad is not known.
 */
class MapAdClickedEvent(val adId: String?) : AnalyticsEvent("Detail", "Clicked", "Map") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MapAdClickedEvent && adId == other.adId
    }

    override fun hashCode(): Int = adId?.hashCode() ?: 0

    override fun toString(): String = "MapAdClickedEvent(adId=$adId)"
}
