package app.viewmodel

/**
 * The creation callback Hilt calls with a screen's assisted view model factory, selected by its
 * kind (10 builds the filters screen's view model from the activity's launch intent); the same
 * callable as [app.dispatch.LambdaDispatcher].
 */
typealias ViewModelCreationCallback = app.dispatch.LambdaDispatcher
