package app.mapsearch

import androidx.annotation.DrawableRes

/**
 * The look of the map's user location button: [id] says which state it shows (an error, the
 * user's location detected, or a location the user selected), with the [text] shown beside it and
 * the icon [drawableRes] (null keeps the current icon).
 */
data class ButtonStyle(
    val id: Int,
    val text: CharSequence?,
    @DrawableRes val drawableRes: Int?,
) {
    companion object {
        /** The user's location could not be found. */
        const val ID_ERROR = 0

        /** The user's location was found and the map follows it. */
        const val ID_DETECTED = 1

        /** The user selected a location on the map. */
        const val ID_SELECTED = 2
    }
}
