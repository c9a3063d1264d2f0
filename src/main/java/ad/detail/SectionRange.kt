package ad.detail

/**
 * The vertical span of one section in the ad detail content, from [top] up to [bottom]; the last
 * section ends at Int.MAX_VALUE.
 */
data class SectionRange(
    val section: AdSectionType,
    val top: Int,
    val bottom: Int,
) {
    /** Whether the content offset [offset] falls inside this section. */
    operator fun contains(offset: Int): Boolean = offset >= top && offset < bottom
}
