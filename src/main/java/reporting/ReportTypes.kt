package reporting

import app.messaging.status.BlockedStatuses
import it.mivenia.android.messaging.data.model.MessageThreadStatusType

/**
 * The reasons a user can be reported for: the blocked statuses (fraud, offensive and other).
 */
object ReportTypes {
    @JvmField
    val allowedTypes: List<MessageThreadStatusType> = BlockedStatuses.blockedStatuses
}
