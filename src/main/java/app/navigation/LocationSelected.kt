/*
 * Navigation action reporting an optional selected location.
 */
package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location

data class LocationSelected(

        val location: Location?
) : NavigationAction
