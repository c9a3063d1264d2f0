package route

/**
 * Builds a screen's view model from the Hilt factory it is handed ([app.dispatch.LambdaDispatcher]
 * with the screen as its site; kind 1 builds the agency map screen's view model).
 */
typealias ViewModelProducer = app.dispatch.LambdaDispatcher
