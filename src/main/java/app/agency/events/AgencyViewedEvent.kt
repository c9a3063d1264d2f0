package app.agency.events

import app.analytics2.EntryPoint
import app.label.HasInfo

/**
 * An agency page was viewed, with the page of its ads shown.
 */
data class AgencyViewedEvent(
    val agencyId: String,
    val currentPage: Int,
    val numberOfResults: Int,
    val totalPages: Int,
    val entryPoint: EntryPoint?,
) : HasInfo {
    override fun getInfo(): EntryPoint? = entryPoint
}
