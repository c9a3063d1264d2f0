package model

/** One page of an agency's ads as its searches give it: [app.search.ads.SearchAdsResult]. */
typealias AdDetail = app.search.ads.SearchAdsResult
