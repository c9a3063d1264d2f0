package valuation

/**
 * The property valuations service as the sync worker receives it: the shared services holder,
 * whose target is the [ValuationsCountSource] the sync reads the valuations count from.
 */
typealias StatusProvider = app.search4.AppServices
