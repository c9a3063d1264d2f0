/*
 * Data class holding an ActiveSearchesSnapshot, built on ButtonElevationSpec with false.
 */
package app.filter

data class TooManyActiveSearches(
    val activeSearchesCount: ActiveSearchesSnapshot,
) : ButtonElevationSpec(false)
