package deeplink

/** The holder of the deferred deep link data source, under the name the deep-link code uses. */
typealias DeepLinkSource = app.deferred.DeepLinkSource
