package app.mapprovider

/**
 * The maps of the mobile services the app runs with, as the map screens load them
 * ([app.handlers.DispatchHandler.loadMapAsync]); the service locator hands it out.
 */
typealias AppDataSource = app.handlers.DispatchHandler
