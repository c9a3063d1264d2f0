/*
 * Navigation action carrying an ad and the position of one of its images.
 */
package app.navigation

import it.mivenia.android.ad.domain.model.Ad

data class AdDetailImageAction(
    val ad: Ad,
    val imagePosition: Int,
) : NavigationAction
