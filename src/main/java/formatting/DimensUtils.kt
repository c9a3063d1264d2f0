package formatting

/** Formats the counts shown on buttons; the name the save button's observer gives [CountFormatter]. */
typealias DimensUtils = CountFormatter
