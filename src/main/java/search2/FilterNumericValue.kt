/*
 * A numeric filter option whose id is its value as decimal text.
 */
package search2

import Ah.LambdaDispatcher

data class FilterNumericValue(
    val value: Long,
    val text: String,
) : NamedItem {
    override fun getId(): String = value.toString()

    override fun getName(): (FiltersState?) -> String = LambdaDispatcher(this, 2)
}
