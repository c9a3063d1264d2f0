package ads.list

/**
 * The ads list screens' name for the shared view state collector.
 */
typealias ViewStateCollector = app.dispatch.ViewStateCollector
