package app.deferred

import datasource.DeferredLinkDataSource

/**
 * Only holds the data source; adds no behavior of its own.
 */
class DeepLinkSource(val adjustDeferredLinkDataSource: DeferredLinkDataSource)
