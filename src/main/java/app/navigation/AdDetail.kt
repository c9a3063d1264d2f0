/*
 * Navigation action that carries one ad, compared by its value.
 */
package app.navigation

import it.mivenia.android.ad.domain.model.Ad

data class AdDetail(val ad: Ad) : NavigationAction
