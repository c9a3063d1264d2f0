package agency

import app.analytics2.EntryPoint
import app.label.AnalyticsEvent
import app.label.HasInfo

/**
 * The user called the agency [agencyId] from its phone numbers, with no ad; the label gives the
 * kind of contact and the agency, e.g. "Call-12345".
 */
class AgencyLeadEvent(
    val agencyId: String,
    val holder: AgencyLeadHolder,
    override val entryPoint: EntryPoint?,
) : AnalyticsEvent("Agency", "Clicked", "${holder.label}-$agencyId"), HasInfo
