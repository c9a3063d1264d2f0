package app.listing.state

/** A tab of the saved items screen, [AdInfo]. */
typealias TabItem = AdInfo

/** The saved ads tab, [Ads]. */
typealias AdsItem = Ads

/** The saved searches tab, [Searches]. */
typealias SearchesItem = Searches
