package app.sync2

import app.mapping.ListMapper
import licenselist.LicensesAdapter

/*
 * The calls the shared flow collector makes on its targets, under the names it uses.
 */

/** The libraries the licenses list shows; setting them redraws the list. */
internal var LicensesAdapter.licenses: List<*>?
    get() = items
    set(value) {
        items = value
        notifyDataSetChanged()
    }

/** Converts [list] as this mapper maps it. */
internal fun ListMapper.convert(list: List<*>): Any? = map(list)
