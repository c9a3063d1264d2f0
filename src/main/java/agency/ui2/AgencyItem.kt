package agency.ui2

/**
 * One tab of the agency detail; title is the string resource of the tab label.
 */
sealed class AgencyItem(val title: Int)
