package app.sections

/** Holds the rows of a link list; a tap hands the row's link to onLinkClick. */
class LinkAdapter(val onLinkClick: (String) -> Unit) {

    /** The rows shown, in order. */
    var items: List<LinkItem> = emptyList()

    fun getItemCount(): Int = items.size
}
