package agency.detail

/**
 * The load state of the agency detail (preview, loaded, updated or empty) under the name the
 * click dispatcher imports; the type itself is [AgencyState].
 */
typealias AgencyDetailLoadingState = AgencyState
