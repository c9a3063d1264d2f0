package app.tabs

/**
 * State of the tabs screen.
 */
interface TabsState

/** The tab screen arguments, under the name used by the tabs host. */
typealias TabsArgs = Args
