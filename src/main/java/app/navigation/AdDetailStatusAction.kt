/*
 * Navigation action carrying an ad together with an integer status value.
 */
package app.navigation

import it.mivenia.android.ad.domain.model.Ad

data class AdDetailStatusAction(
    val ad: Ad,
    val adStatus: Int,
) : NavigationAction
