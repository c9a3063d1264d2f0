/*
 * State holding an ad, its list position and a status to set on it.
 */
package ads.list

import app.ad.uimodel.AdUiModel

data class UndoableAd(val adUiModel: AdUiModel, val adPosition: Int, val adStatusToUpdate: Int): AdsBaseState() {
    override fun toString(): String =
        "Undoable(adUiModel=$adUiModel, adPosition=$adPosition, adStatusToUpdate=$adStatusToUpdate)"
}
