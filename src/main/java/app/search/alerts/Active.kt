/*
 * Pairs a search row with its non-null location, the state used when alerts can be adjusted
 * online.
 */
package app.search.alerts

import it.mivenia.android.geo.locality.domain.model.Location
import search.SearchRow

data class Active(
    val location: Location,
    val rowSearch: SearchRow,
) : ChoiceOwner
