package dates

import java.util.Date

/**
 * Gives today's date to the results, and maps their ads to list items ([map]) as the search
 * results view model's items mapper; [kind] is the caller's tag (14 the search results).
 */
class DateProvider(val kind: Int) : mappers.AdItemsMapper() {

    /** The date now. */
    fun now(): Date = Date()
}
