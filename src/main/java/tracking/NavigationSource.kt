/*
 * Lets the tracking package refer to app.label.EnumKind as NavigationSource, one type under two
 * names.
 */
package tracking

typealias NavigationSource = app.label.EnumKind
