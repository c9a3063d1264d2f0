/*
 * Top banners section holding the banner specs and two click callbacks.
 */
package ad.detail

import app.callbacks.Callback

data class BannersTop(
    val specs: ArrayList<Any>,
    val onMortgageButtonClick: Callback,
    val onButtonClick: Callback
) : AdSection(AdSectionType.TOP_BANNERS)
