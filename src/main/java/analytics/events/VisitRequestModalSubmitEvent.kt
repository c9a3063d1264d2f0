/*
 * Maps onto ListItemBase the same way as VisitRequestDataConfirmedEvent: name returns idRemote,
 * code returns rty, and position and info return the constructor values. It carries no
 * VisitRequestInfo.
 */
package analytics.events

import app.analytics2.EntryPoint
import app.label.ListItemBase
import app.search4.ParcelableEvent

data class VisitRequestModalSubmitEvent(
    val idRemote: String?,
    private val position: Int?,
    val origin: ParcelableEvent?,
    val rty: String?,
    val entryPoint: EntryPoint?
) : ListItemBase() {
    override val name: String?
        get() = idRemote

    override val code: String?
        get() = rty

    override fun getPosition(): Int? = position

    override fun getInfo(): EntryPoint? = entryPoint
}
