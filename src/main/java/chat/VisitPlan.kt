/*
 * Models a content message for a planned visit, carrying agent and guest links, a note, the
 * visit's date parts, its type and two flags.
 */
package chat

import booking.VisitType
import app.ads.model.Direction
import chat.model.MessageStatus
import java.util.Date

data class VisitPlanMessage(
    val id: Long,
    override val createdAt: Date,
    override val time: String,
    override val status: MessageStatus,
    override val owner: MessageOwner,
    override val direction: Direction,
    override val extra: MessageExtra,
    val agentLink: String,
    val guestLink: String,
    val note: String,
    val dayOfWeek: String,
    val dayOfMonth: String,
    val month: String,
    val hour: String,
    val visitType: VisitType,
    val isUserAgent: Boolean,
    val isAdActive: Boolean
) : ContentMessage
