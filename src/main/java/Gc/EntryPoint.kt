package Gc

/**
 * Same as the app's entry point.
 */
typealias EntryPoint = app.analytics2.EntryPoint
