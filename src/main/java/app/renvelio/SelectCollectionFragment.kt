package app.renvelio

/** The sheet that adds an ad to or removes it from the collections, under the name its view model factory uses. */
typealias SelectCollectionFragment = ads.list.AddOrRemoveAdFromCollectionsFragment
