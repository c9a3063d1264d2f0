/*
 * Refers to app.tabs.Args under a name in the tabs package.
 */
package tabs

typealias TabsArgs = app.tabs.Args
