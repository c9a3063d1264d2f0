package agencymap

/**
 * The agency map screen's view model under the name the view model factories build it with; the
 * class itself is [agency.map.ListingViewModel], made from the screen's [agencymodel.AgencyMapArgs].
 */
typealias AgencyMapViewModel = agency.map.ListingViewModel
