package app.settings.event

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * Sent when the generic feedback form of the settings is submitted: its [topic], the [email] the
 * user left and how many images were attached.
 */
data class FeedbackGenericSentEvent(
    val topic: String?,
    val email: String?,
    val attachedImages: Int,
    val entryPoint: EntryPoint = EntryPoint.Menu
) : HasInfo {

    override fun getInfo() = entryPoint
}
