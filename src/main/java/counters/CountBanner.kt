package counters

import bannercontent.BannerItem

/** The banner shown above a list for its count. */
sealed interface CountBanner

/** No banner. */
object NoBanner : CountBanner

/** A banner made of [items]. */
data class ItemsBanner(val items: List<BannerItem>) : CountBanner

/** A banner showing [text]. */
data class TextBanner(val text: String) : CountBanner

/**
 * What a count banner is made from: the [mode] of the count (2 shows items once there is more
 * than one, 0 shows the count as text once there is any) and the [formatter] of that text.
 */
class CountBannerProvider(
    @JvmField val mode: Int,
    @JvmField val formatter: CountFormatter
)
