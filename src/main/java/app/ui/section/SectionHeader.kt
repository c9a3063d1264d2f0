package app.ui.section

/**
 * The header shown above a locality search section, one per way of choosing the area (places,
 * drawing, travel time, around me, metro). Each header is a single shared value, so headers are
 * compared by identity.
 */
sealed interface SectionHeader

/** Header of the places section while the service is in maintenance mode. */
data object EntryViewModel : SectionHeader

/** Header of the places section. */
data object ReportFragment : SectionHeader

/** Header of the section for drawing an area on the map. */
data object ErrorMessage : SectionHeader

/** Header of the travel time section when the rating prompt is enabled. */
data object ButtonSizes : SectionHeader

/** Header of the travel time section. */
data object Group2 : SectionHeader

/** Header of the section that searches around the current position. */
data object CloseEvent : SectionHeader

/** Header of the metro lines section. */
data object DismissEvent2 : SectionHeader
