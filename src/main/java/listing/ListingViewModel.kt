package listing

import androidx.lifecycle.ViewModel
import listingdata.ListingEntry
import listingui.ListingRow

/**
 * Turns the entry at [index] of a listing into the row shown for it; null when the entry has no
 * row.
 */
fun interface ListingRowMapper {
    fun map(index: Int, entry: ListingEntry): ListingRow?
}

/**
 * The view model of a listing screen: its entries become rows through [rowMapper].
 */
open class ListingViewModel(@JvmField val rowMapper: ListingRowMapper) : ViewModel()
