package viewmodel

/**
 * The screen view model that sends one-off events to its screen, as the messaging code names it.
 */
typealias ScopedViewModel = base.CoroutineViewModel
