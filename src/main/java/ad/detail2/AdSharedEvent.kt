/*
 * Analytics event for sharing an ad, sent with category ShareAd, action Clicked and the chosen app
 * name as label.
 */
package ad.detail2

import app.label.AnalyticsEvent

class AdSharedEvent(val appName: String) : AnalyticsEvent(
    category = "ShareAd",
    action = "Clicked",
    label = appName
) {
    /**
     * Only appName varies between instances, so it alone decides equality and the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdSharedEvent

        return appName == other.appName
    }

    override fun hashCode(): Int {
        return appName.hashCode()
    }

    override fun toString(): String {
        return "AdSharedEvent(appName=$appName)"
    }
}
