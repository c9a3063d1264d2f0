package Ah

import search2.FilterNumericValue
import search2.FiltersState

/**
 * One name function shared by filter items: [kind] picks what is shown and [site] is the item it
 * was made for. Kind 2 shows a numeric value's formatted text.
 */
class LambdaDispatcher(val site: Any?, val kind: Int) : (FiltersState?) -> String {
    override fun invoke(state: FiltersState?): String = when (kind) {
        2 -> (site as FilterNumericValue).text
        else -> throw IllegalArgumentException("Unknown name kind $kind")
    }
}
