/*
 * Holds searches with their list offset and whether the maximum is reached.
 */
package app.filter

data class WithSearches(
    val offset: Int,
    val haveReachedMaxSearches: Boolean,
    val searches: List<Any>,
) : LocationTypeSwitchMap
