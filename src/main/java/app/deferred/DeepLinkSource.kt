package app.deferred

import datasource.DeferredLinkDataSource

/**
 * Only holds the data source; adds no behavior of its own.
 */
class DeepLinkSource(val adjustDeferredLinkDataSource: DeferredLinkDataSource) {

    /** The data source, under the name the main screen reads the deferred link through. */
    val resolver: DeferredLinkDataSource
        get() = adjustDeferredLinkDataSource
}
