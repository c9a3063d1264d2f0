/*
 * Coworking timetable section state: timetable rows, a title and a required line limit.
 */
package ad.detail

import app.ui.model2.TextSource

data class Schedules(
    val features: List<CoworkingTimeTableData>,
    override val title: TextSource,
    override val maxLines: Int
) : SectionState(AdSectionType.COWORKING_TIMETABLE), TitledSection, ViewEventListener
