package sectionorder

import ad.detail.AdSectionType

/**
 * The order of the ad detail sections when no other order is configured.
 */
object DefaultSectionOrder {
    /** Every section type, in declaration order. */
    val sections: List<AdSectionType> = AdSectionType.entries.toList()
}
