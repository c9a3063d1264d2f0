/*
 * Names the app navigation package's OpenLocalityEvent for use from this package, unchanged.
 */
package navigation

typealias OpenLocalityEvent = app.navigation.OpenLocalityEvent
