/*
 * Records the chosen ReportingUserType as one kind of BlockedState.
 */
package ad.report.user

data class Select(val selectedType: ReportingUserType) : BlockedState
