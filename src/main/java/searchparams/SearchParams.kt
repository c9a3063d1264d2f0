package searchparams

/**
 * Where a list of saved ads was opened from, as the list's view model is built with it: the
 * app's [app.analytics2.EntryPoint].
 */
typealias SearchParams = app.analytics2.EntryPoint
