/*
 * Holds an agency name and its ScheduleDay list as the entry titled agency_schedule, and toString
 * prints both.
 */
package agency.ui2

import app.model.ScheduleDay
import it.mivenia.android.R

data class AgencyScheduleItem(
        val name: String,
        val schedule: List<ScheduleDay>,
) : AgencyItem(R.string.agency_schedule) {
        override fun toString(): String = "Schedule(name=$name, schedule=$schedule)"
}
