package ad.detail2

/*
 * Names the ad detail events use for the same types.
 */

typealias Mode = AdMortgagePosition

typealias DetailMortgageLocation = AdMortgagePosition

typealias FeatureSource = AdMortgageMode

typealias DetailMortgageLabel = AdMortgageMode

typealias NavigationRequest = DetailOpeningMode

typealias ListingEvent = LightListingViewedEvent

typealias FotoPlanEvent = AdEventSourceF

typealias VideoGalleryEvent = AdEventSourceD

typealias VirtualTourEvent = AdEventSourceE
