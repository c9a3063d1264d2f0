/*
 * Event holding an EntryPoint, which getInfo returns as its info.
 */
package app.analytics.event

import app.analytics2.EntryPoint
import app.label.HasInfo

data class BannerSelectedEvent(
    val entryPoint: EntryPoint
) : HasInfo {

    override fun getInfo() = entryPoint

}
