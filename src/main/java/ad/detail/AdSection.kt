package ad.detail

/**
 * One section of the ad detail page. The presenter sorts the sections and the fragment shows each
 * one by its type.
 */
abstract class AdSection(val type: AdSectionType)
