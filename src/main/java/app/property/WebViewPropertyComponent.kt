package app.property

/**
 * Injection entry of the property web-view activity: the activity component's injector of that activity, which the activity casts its generated component to when it is injected.
 */
typealias WebViewPropertyComponent = app.extra.ExtraActivityInjector
