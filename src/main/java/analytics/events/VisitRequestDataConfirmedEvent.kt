/*
 * Event record holding a remote id, rty, position, origin, entry point and VisitRequestInfo. The
 * ListItemBase name, code, position and info read idRemote, rty, position and entryPoint; origin
 * and visitRequestInfo are only exposed as properties.
 */
package analytics.events

import app.analytics2.EntryPoint
import app.label.ListItemBase
import app.search4.ParcelableEvent

data class VisitRequestDataConfirmedEvent(
    val idRemote: String?,
    val rty: String?,
    private val position: Int?,
    val origin: ParcelableEvent?,
    val entryPoint: EntryPoint?,
    val visitRequestInfo: VisitRequestInfo
) : ListItemBase() {
    override val name: String?
        get() = idRemote

    override val code: String?
        get() = rty

    override fun getPosition(): Int? = position

    override fun getInfo(): EntryPoint? = entryPoint
}
