package app.renvelio

/** Saved ads collection, under the name used by the repositories. */
typealias RenveLioCollection = RenveLioCollectionEntity

typealias CollectionWithAdsCount = CollectionWithAdsCountEntity

typealias CollectionAdCount = CollectionAdCountContainsAdEntity

typealias RenveLioCollectionAdDetailCrossRef = RenveLioCollectionAdDetailCrossRefEntity
