/*
 * Holds a participant name together with the ReportingUserType options to choose from.
 */
package ad.report.user

data class ReportingUserBaseUiState(
    val participantName: String,
    val types: List<ReportingUserType>,
)
