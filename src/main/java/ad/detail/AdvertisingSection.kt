/*
 * Advertising section of the ad detail, holding promo boxes and the info-click dispatcher, with a
 * shortened toString label.
 */
package ad.detail

import app.callbacks.ReferenceDispatcher

data class AdvertisingSection(
    val advPromoBoxes: List<Any>,
    val onAdvInfoClick: ReferenceDispatcher
) : AdSection(AdSectionType.ADVERTISING) {

    override fun toString(): String {
        return "Advertising(advPromoBoxes=$advPromoBoxes, onAdvInfoClick=$onAdvInfoClick)"
    }
}
