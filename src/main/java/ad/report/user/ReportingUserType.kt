/*
 * Pairs a report error type with a message thread status type.
 */
package ad.report.user

import app.dto.ErrorType
import it.mivenia.android.messaging.data.model.MessageThreadStatusType

data class ReportingUserType(
    val errorType: ErrorType,
    val status: MessageThreadStatusType,
)
