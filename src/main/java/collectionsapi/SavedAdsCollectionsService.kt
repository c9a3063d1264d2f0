package collectionsapi

/**
 * The saved ad collections web service under the name the collections repository uses.
 */
typealias SavedAdsCollectionsService = collections.RenveLioCollectionsService
