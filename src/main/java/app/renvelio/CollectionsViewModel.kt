package app.renvelio

/**
 * The create-collection sheet's view model, under the name its factory uses.
 */
typealias CollectionsViewModel = ads.list.CollectionViewModel
