package app.map.ui

/**
 * Injection entry of the draw on map fragment: the fragment component's injector of that fragment, which the fragment casts its generated component to when it is attached.
 */
typealias DrawHostFragmentInjector = app.map.ui.DrawAreaListener
