package app.navigation

/**
 * Injection entry of the main activity, implemented by the component Hilt generates for it; the
 * activity casts its generated component to this type when it is injected.
 */
typealias NavigationComponent = NavigationActivityInjector
