package comparators

import ad.detail.AdSection
import ad.detail.AdSectionType

/**
 * Compares ad detail sections by the place of their type in [order]. Types missing from the order
 * go after all listed ones. [kind] is the comparator's id at its call site.
 */
class OrderComparator(
    private val order: List<AdSectionType>,
    @JvmField val kind: Int,
) : Comparator<AdSection> {

    override fun compare(first: AdSection, second: AdSection): Int =
        rank(first).compareTo(rank(second))

    private fun rank(section: AdSection): Int {
        val index = order.indexOf(section.type)
        return if (index < 0) Int.MAX_VALUE else index
    }
}
