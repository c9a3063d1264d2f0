package zone2

/**
 * The text of the zone search field; null when no zone name is shown.
 */
data class ZoneTextState(val text: String?)
