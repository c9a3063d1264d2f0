package ad.screen

/**
 * The screen an ad's saved or hidden status was changed from, which picks the analytics event
 * AdLogger sends: the search results ([ad.detail2.SearchStep]) or a list of ads
 * ([ad.detail2.ListStep]).
 */
abstract class AdDetailStep
