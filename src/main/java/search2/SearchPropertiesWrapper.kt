/*
 * Immutable pair of lists, compared by value as a data class.
 */
package search2

data class SearchPropertiesWrapper(
    val detail: List<*>,
    val list: List<*>
)
