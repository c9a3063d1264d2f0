package app.deeplink

/**
 * Injection entry of the deeplink activity: the activity component, which implements
 * [DeeplinkActivityInjector]; the activity casts its generated component to it when injected.
 */
typealias DeeplinkComponent = DeeplinkActivityInjector
