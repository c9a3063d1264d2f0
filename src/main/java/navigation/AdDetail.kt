/*
 * Makes app.navigation.AdDetail reachable as AdDetail from this package.
 */
package navigation

typealias AdDetail = app.navigation.AdDetail
