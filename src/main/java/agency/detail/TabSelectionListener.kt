/*
 * On each tab selection, stores the tab position on the fragment and sends a tracking event naming
 * the agency and the section shown.
 */
package agency.detail

import agency.ui2.AgencyDescriptionItem
import agency.ui2.AgencyItem
import agency.ui2.AgencyOverviewItem
import agency.ui2.AgencyScheduleItem
import agency.ui2.AgencyTeamItem
import tabs.Tab
import tabs.TabListener
import tracking.DescriptionSection
import tracking.OverviewSection
import tracking.ScheduleSection
import tracking.TeamSection
import tracking.TrackingEvent

internal class TabSelectionListener(val fragment: AgencyDetailFragment, private val agencyId: String, private val tabs: ArrayList<AgencyItem>) : TabListener {

	override fun onTabReselected(tab: Tab) {}

	override fun onTabUnselected(tab: Tab) {}

	override fun onTabSelected(tab: Tab) {
		fragment.restoredPosition = tab.position
		// tab.position indexes tabs, so the list must follow tab order. The when has no else, so
		// it compiles only because these four subtypes cover AgencyItem.
		fragment.viewModel.eventChannel.track(TrackingEvent(agencyId, when (tabs[tab.position]) {
			is AgencyOverviewItem -> OverviewSection
			is AgencyScheduleItem -> ScheduleSection
			is AgencyDescriptionItem -> DescriptionSection
			is AgencyTeamItem -> TeamSection
		}))
	}
}
