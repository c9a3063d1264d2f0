package agency.map

/**
 * Address of the agency's image, shown on the map marker.
 */
data class AgencyImage(val url: String)
