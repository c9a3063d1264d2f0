package ads.list

/**
 * The ads list files name the ad row model without importing it.
 */
typealias AdUiModel = app.ad.uimodel.AdUiModel

/**
 * The ad's id, as the ads list files call it.
 */
val AdUiModel.adId: String
    get() = id
