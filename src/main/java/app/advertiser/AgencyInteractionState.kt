package app.advertiser

/**
 * What the advertiser contact button offers: opening the agency, closing it, or nothing while the
 * agency loads.
 */
enum class AgencyInteractionState {
    SHOW_AGENCY,
    CLOSE_AGENCY,
    AGENCY_LOADING,
}
