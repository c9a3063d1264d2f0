/*
 * Navigation action for filters that carries an optional location.
 */
package app.navigation

import it.mivenia.android.geo.locality.domain.model.Location

data class Filters(
        val location: Location?
) : NavigationAction
