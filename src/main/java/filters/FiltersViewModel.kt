/*
 * Gives app.callbacks.FiltersViewModel a name in package filters, unchanged.
 */
package filters

typealias FiltersViewModel = app.callbacks.FiltersViewModel
