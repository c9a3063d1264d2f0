package ad.detail

/**
 * Same as AdSection; the sections built from the ad's own data extend it under this name.
 */
typealias SectionState = AdSection
