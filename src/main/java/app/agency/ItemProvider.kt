package app.agency

import agency.detail.AgencyState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A part of the agency screen that shows the agency's load state: the collector of the view model's
 * agency state writes each new value into [state], and the part redraws from it.
 */
interface ItemProvider {
    val state: MutableStateFlow<AgencyState?>
}
