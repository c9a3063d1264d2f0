package app.sectiondata

/** A section of a sectioned list: its id and the title shown. */
data class Section(val id: String, val title: String)
