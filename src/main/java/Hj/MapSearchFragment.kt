package Hj

/** The search results map screen, under the name the home screen lambdas use. */
typealias MapSearchFragment = app.mapsearch.MapSearchFragment
