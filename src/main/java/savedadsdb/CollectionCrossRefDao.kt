package savedadsdb

/** The links between saved ads and the user's collections: [renvelio.RenveLioCollectionAdDetailCrossRef]. */
typealias CollectionCrossRefDao = renvelio.RenveLioCollectionAdDetailCrossRef
