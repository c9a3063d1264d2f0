/*
 * Click event that passes the labels Detail, Clicked and FotoPlanAdDetail to AdEvent; adInfo is
 * private and read only through getAdInfo.
 */
package ad.detail2

import app.analytics2.EntryPoint

data class DetailAdFotoPlanClickedEvent(
    private val adInfo: AdInfo,
    val openingPoint: OpeningPoint,
    override val entryPoint: EntryPoint? = EntryPoint.AdDetail,
) : AdEvent("Detail", "Clicked", "FotoPlanAdDetail"), AdEventSourceF {
    override fun getAdInfo() = adInfo
    override fun getTracker() = openingPoint
}
