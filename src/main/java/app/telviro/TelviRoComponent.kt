package app.telviro

/**
 * Injection entry of the TelviRo activity: the activity component, which implements
 * [telviro.TelviRoActivityInjector]; the activity casts its generated component to it when
 * injected.
 */
typealias TelviRoComponent = telviro.TelviRoActivityInjector
