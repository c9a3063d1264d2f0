package app.coroutines

/**
 * The dispatchers a view model moves its work to, under the name the login screens import; the
 * class itself is [dispatcher.DispatcherProvider].
 */
typealias DispatcherProvider = dispatcher.DispatcherProvider
