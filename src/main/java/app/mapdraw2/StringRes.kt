/*
 * Holds the already resolved text that the picker shows for the user's own location.
 */
package app.mapdraw2

data class StringRes(
    val userLocationText: String,
)
