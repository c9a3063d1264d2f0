/*
 * Navigation action carrying an optional ad and a deeplink, printed under the name AdDetail.
 */
package app.navigation

import it.mivenia.android.ad.domain.model.Ad

data class AdDetail2(
        val ad: Ad?,
        val deeplink: String) : NavigationAction {
    override fun toString(): String {
        return "AdDetail(ad=$ad, deeplink=$deeplink)"
    }
}
