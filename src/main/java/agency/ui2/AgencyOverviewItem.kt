package agency.ui2

import app.model.AgencyDetailUiModel

data class AgencyOverviewItem(
        val agencyDetail: AgencyDetailUiModel,
) : AgencyItem(2132017889) {
        /**
         * toString is overridden so the log label reads "Overview" instead of the class name.
         */
        override fun toString(): String = "Overview(agencyDetail=$agencyDetail)"
}
