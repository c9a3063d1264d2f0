package ad.detail

/**
 * Same as MaxLinesSection.
 */
typealias AdSectionItem = MaxLinesSection
