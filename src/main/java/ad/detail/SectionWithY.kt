package ad.detail

/**
 * Where a visible section of the ad detail page lies: its top y, its height and its type, as read
 * from the section view at layout time.
 */
data class SectionWithY(
    val y: Float,
    val height: Int,
    val section: AdSectionType,
)
