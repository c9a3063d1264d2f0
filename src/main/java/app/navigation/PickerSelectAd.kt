package app.navigation

/**
 * Navigation action that ends the picker with the chosen ad: its list position, its id and
 * whether it should be saved are sent back as the activity result.
 */
data class PickerSelectAd(
    val position: Int,
    val adId: String,
    val saveAd: Boolean,
) : NavigationAction
