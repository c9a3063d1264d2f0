package ad.report.user

/**
 * A reporting type is selected and no error is flagged.
 */
data class SelectTypeAction(val selectedType: ReportingUserType) : BlockedStatusMarker
