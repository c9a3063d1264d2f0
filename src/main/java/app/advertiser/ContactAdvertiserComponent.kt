package app.advertiser

/**
 * Injection entry of the contact-advertiser activity: the activity component's injector of that activity, which the activity casts its generated component to when it is injected.
 */
typealias ContactAdvertiserComponent = app.advertiser.AdvertiserActivityInjector
