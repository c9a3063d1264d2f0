/*
 * The extra the tabs screen is opened with, named within tabs.
 */
package tabs

typealias TabsExtra = app.tabs.Extra
