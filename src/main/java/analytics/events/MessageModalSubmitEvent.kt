/*
 * Exposes a submitted message modal as a list item: the remote id serves as its name, rty as its
 * code, alongside the position and entry point.
 */
package analytics.events

import app.analytics2.EntryPoint
import app.label.ListItemBase
import app.search4.ParcelableEvent

data class MessageModalSubmitEvent(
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
