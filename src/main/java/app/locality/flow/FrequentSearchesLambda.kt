/*
 * Turns a location list into a dismiss event that carries the list.
 */
package app.locality.flow

import it.mivenia.android.geo.locality.domain.model.Location

class FrequentSearchesLambda {
    suspend operator fun invoke(items: List<Location>): SelectLocalityContract.Event =
        SelectLocalityContract.Event.DismissEvent(items)
}
