package counters

import ads.list.AdSavedCollectionViewModel
import app.collections.AdsButtonsHidden
import app.collections.AdsButtonsShown
import app.collections.AdsMessageShown
import app.collections.AdsUiState

/** The banner shown above a list for its count: what the saved-ads container shows above its list. */
typealias CountBanner = AdsUiState

/** No banner: no add-collection button. */
typealias NoBanner = AdsButtonsHidden

/** A banner made of items: one add-collection button for each. */
typealias ItemsBanner = AdsButtonsShown

/** A banner showing a text: the message about the collections. */
typealias TextBanner = AdsMessageShown

/**
 * What a count banner is made from: the view model of the saved-ads container, whose collection
 * type is the [mode] of the count (2 shows items once there is more than one, 0 shows the count as
 * text once there is any) and whose store writes that text.
 */
typealias CountBannerProvider = AdSavedCollectionViewModel

/** The collection type of the container, the mode of its count. */
val CountBannerProvider.mode: Int
    get() = adId

/** The store of the container's collections, which writes its count. */
val CountBannerProvider.formatter: CountFormatter
    get() = repository as CountFormatter
