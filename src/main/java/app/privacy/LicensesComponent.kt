package app.privacy

/**
 * Injection entry of the licenses activity: the activity component's injector of that activity, which the activity casts its generated component to when it is injected.
 */
typealias LicensesComponent = oi.ScreenActivityInjector
