package app.sections

import app.sectiondata.Section

/** Holds the sections of a list and what a tap on one of them does. */
class SectionAdapter(val onSectionClick: (Section) -> Unit) {

    /** The sections shown, in order. */
    var items: List<Section> = emptyList()

    fun getItemCount(): Int = items.size
}
