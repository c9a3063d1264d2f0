package app.web

/**
 * Injection entry of the sliding web view activity: the activity component's injector of that activity, which the activity casts its generated component to when it is injected.
 */
typealias WebViewSlidingComponent = app.web.WebActivityInjector
