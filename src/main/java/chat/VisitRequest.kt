/*
 * Models a content message asking for a visit, with its date, time and visit type.
 */
package chat

import booking.VisitType
import app.ads.model.Direction
import chat.model.MessageStatus
import app.ui.model2.TextSource
import java.util.Date

data class VisitRequestMessage(
    val id: Long,
    override val createdAt: Date,
    override val time: String,
    override val status: MessageStatus,
    override val owner: MessageOwner,
    override val direction: Direction,
    override val extra: MessageExtra,
    val visitDate: TextSource,
    val visitTime: TextSource,
    val visitType: VisitType,
) : ContentMessage
