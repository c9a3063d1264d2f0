package ad.detail

/**
 * Same as MaxLinesSection.
 */
typealias ViewEventListener = MaxLinesSection
