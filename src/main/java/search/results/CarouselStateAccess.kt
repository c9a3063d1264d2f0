package search.results

import adlist.AdListItem
import kotlinx.coroutines.flow.StateFlow

/** The state of the results carousel, as the view model holds it. */
typealias CarouselStateFlow = StateFlow<CarouselState>

/** The ad items the carousel shows now, in order ([CarouselState.ads] of the current value). */
val CarouselStateFlow.ads: List<AdListItem>
    get() = value.ads.filterIsInstance<AdListItem>()

/** The listing id of the item's ad, as the carousel's ads are matched with the ad models by. */
val AdListItem.adId: String?
    get() = id
