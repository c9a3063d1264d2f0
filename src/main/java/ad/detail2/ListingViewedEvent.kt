/*
 * Immutable record adding an opening mode and an optional sponsor banner variant to the three
 * properties it overrides from ButtonSizes.
 */
package ad.detail2

import analytics.events.AdvertiserInfo
import app.analytics2.EntryPoint

data class ListingViewedEvent(
    val openingMode: NavigationRequest,
    val sponsorBannerVariant: String?,
    override val adInfo: AdInfo,
    override val advertiserInfo: AdvertiserInfo?,
    override val entryPoint: EntryPoint?,
) : ButtonSizes
