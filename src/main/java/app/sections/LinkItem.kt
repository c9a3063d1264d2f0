package app.sections

/** A row of a link list: the label shown and the link a tap opens. */
data class LinkItem(val label: String, val link: String)
