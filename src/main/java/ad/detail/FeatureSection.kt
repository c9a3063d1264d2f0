package ad.detail

/**
 * Section that lists feature rows, such as the auction deposit, sales and documents.
 */
abstract class FeatureSection(type: AdSectionType) : AdSection(type)
