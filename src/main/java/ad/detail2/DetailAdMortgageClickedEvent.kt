/*
 * Click event that passes the labels Detail, Clicked and QuestionarioMutui to AnalyticsEvent,
 * carrying the position Mode, the selected FeatureSource and ad data.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint
import app.label.AnalyticsEvent
import app.label.HasIcon
import app.label.HasInfo
import app.label.HasLocation

data class DetailAdMortgageClickedEvent(
    val position: Mode,
    val modeSelected: FeatureSource,
    val adInfo: AdInfo,
    val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint? = EntryPoint.AdDetail,
    ) : AnalyticsEvent("Detail", "Clicked", "QuestionarioMutui"), HasIcon, HasLocation, HasInfo {
    /**
     * No getInfo override appears here; entryPoint instead overrides a supertype property, which
     * is nullable and defaults to EntryPoint.AdDetail.
     */
    override fun getIcon() = adInfo
    override fun getLocation() = advertiserInfo
}
