package analytics.events

import app.analytics2.EntryPoint
import app.label.ListItemBase
import app.search4.ParcelableEvent

/**
 * List item event carrying the remote id, position and optional origin when the message modal is
 * submitted.
 */
data class MessageModalSubmitEvent(
    override val idRemote: String?,
    override val position: Int?,
    val origin: ParcelableEvent?,
    override val rty: String?,
    override val entryPoint: EntryPoint?
) : ListItemBase()
