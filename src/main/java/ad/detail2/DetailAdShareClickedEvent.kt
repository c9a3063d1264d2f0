/*
 * Share-click event that passes the labels Detail, Clicked and Share to AnalyticsEvent, with the
 * ad data and a nullable advertiserInfo.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.AnalyticsEvent
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

data class DetailAdShareClickedEvent(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint? = EntryPoint.AdDetail,
) : AnalyticsEvent("Detail", "Clicked", "Share"), HasIcon, HasLocation, HasInfo {
    /**
     * getIcon returns adInfo and getLocation returns advertiserInfo; entryPoint is not returned by
     * a getter here but overrides a supertype property.
     */
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
}
