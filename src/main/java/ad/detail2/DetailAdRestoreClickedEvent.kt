/*
 * Restore-click event that builds AdEvent from Action_.Restore rather than three string labels;
 * advertiserInfo may be null.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint

data class DetailAdRestoreClickedEvent(
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint? = EntryPoint.AdDetail,
) : AdEvent(Action_.Restore), AdDetailEventSetB {
    /**
     * getIcon returns adInfo and getLocation returns advertiserInfo.
     */
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
}
