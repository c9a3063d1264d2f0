package request

/**
 * Request for the ad detail contact flow: the ad, the requested flag and the search id.
 */
typealias AdRequest = ad.data.model.AdResponse
