/*
 * Ad with its list position; hashCode mixes both fields, as equals compares both.
 */
package ads.list

import app.ad.uimodel.AdUiModel

data class RestoredAd(val adPosition: Int, val adUiModel: AdUiModel): AdsBaseState() {
    override fun hashCode(): Int = adUiModel.hashCode() * 31 + adPosition.hashCode()

    override fun toString(): String = "Restored(adUiModel=$adUiModel, adPosition=$adPosition)"
}
