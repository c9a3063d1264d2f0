/*
 * Carries a proposed price and its reduction percentage, exposing the ad through getIcon and the
 * entry point through getInfo.
 */
package analytics.events

import app.analytics2.EntryPoint
import detail.AdInfo
import app.label.HasIcon
import app.label.HasInfo

data class TelreTroStep1Event(
    val proposedPrice: Long,
    val reductionPercentage: Double,
    val adInfo: AdInfo,
    val entryPoint: EntryPoint?
) : HasIcon, HasInfo {
    override fun getIcon(): AdInfo = adInfo

    override fun getInfo(): EntryPoint? = entryPoint
}
