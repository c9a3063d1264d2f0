package app.links

/** The holder of the deferred deep link data source, under the name the injectors use. */
typealias DeepLinkSource = app.deferred.DeepLinkSource
