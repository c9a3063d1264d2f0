/*
 * Wraps an AgencyDetailUiModel as the entry titled agency_overview, and toString prints the
 * detail.
 */
package agency.ui2

import app.model.AgencyDetailUiModel
import it.mivenia.android.R

data class AgencyOverviewItem(
        val agencyDetail: AgencyDetailUiModel,
) : AgencyItem(R.string.agency_overview) {
        override fun toString(): String = "Overview(agencyDetail=$agencyDetail)"
}
