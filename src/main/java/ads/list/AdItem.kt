package ads.list

import app.ad.uimodel.AdUiModel

//  Ad Item
data class AdItem(
    val model: AdUiModel,
) : SelectAdsListItem
