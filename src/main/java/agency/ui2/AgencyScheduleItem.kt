package agency.ui2

import app.model.ScheduleDay

data class AgencyScheduleItem(
        val name: String,
        val schedule: List<ScheduleDay>,
) : AgencyItem(2132017869) {
        /**
         * Only the name and the schedule list appear in the string form.
         */
        override fun toString(): String = "Schedule(name=$name, schedule=$schedule)"
}
