package async

/**
 * A pending piece of work that can be withdrawn before it runs, under the name the view-model
 * factories cast to; same as [coroutines.Cancellable].
 */
typealias Cancellable = coroutines.Cancellable
