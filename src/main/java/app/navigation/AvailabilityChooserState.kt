/*
 * Navigation action carrying the selected availability id and the availability items to show.
 */
package app.navigation

data class AvailabilityChooserState(
    val selectedAvailabilityId: String,
    val adsAvailabilityList: List<ad.mapping.AvailabilityItem>,
) : NavigationAction
