package ad.report.user

/**
 * Same as ReportingUserBaseUiState.
 */
typealias ReportingUserState = ReportingUserBaseUiState
