package app.main

/**
 * The state [MainViewModel.bindingFactory] takes when a single push notification came without its
 * search: the main screen went home instead of opening the search's results.
 */
object BindingFactory
