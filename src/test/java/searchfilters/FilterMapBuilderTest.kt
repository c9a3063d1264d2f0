/*
 * One test builds the map for a rooms filter through FilterMapBuilder and checks the chip label
 * that AgencyFilter reads from it.
 */
package searchfilters

import agencyfilters.AgencyFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import search2.FilterViewType

class FilterMapBuilderTest {

    @Test
    fun aFilterWhoseStateHoldsAChipTextShowsThatTextOnItsChip() {
        val rooms = SearchFilter("locali", FilterViewType.TABS, { _, _ -> "2,4" }, { _, _ -> 12 })
        val state = object : FilterState {
            override fun values(filter: SearchFilter, key: String): Map<String, Any?> =
                mapOf("formatted" to "from 2 to 4 rooms", "formatted_chip_filter" to "2-4 rooms")
        }
        val maps = ArrayList<Map<String, Any?>>()

        // The state returns both a long formatted text and a shorter chip text, so the assertion
        // shows which of the two ends up on the chip.
        FilterMapBuilder(state).appendWithCount(rooms, rooms.key, "2,4", 12, maps)

        assertEquals("2-4 rooms", AgencyFilter(maps.single()).chipLabel)
    }
}
