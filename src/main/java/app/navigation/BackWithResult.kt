/*
 * Back navigation carrying an optional ad position and id plus a save flag.
 */
package app.navigation

data class BackWithResult(
        val adPosition: Int?,
        val adId: String?,
        val saveAd: Boolean) : NavigationAction
