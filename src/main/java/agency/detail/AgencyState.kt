package agency.detail

import app.model.AgencyDetailUiModel

/**
 * What the agency detail screen shows of the agency itself.
 */
sealed interface AgencyState

/**
 * The agency data passed in by the opening screen, shown while the full detail loads.
 */
data class AgencyPreview(val agency: AgencyDetailUiModel) : AgencyState

/**
 * The full agency detail, loaded for the first time.
 */
data class AgencyLoaded(val agency: AgencyDetailUiModel) : AgencyState

/**
 * The full agency detail, loaded again after a change.
 */
data class AgencyUpdated(val agency: AgencyDetailUiModel) : AgencyState

/**
 * Nothing to show yet.
 */
object AgencyEmpty : AgencyState
