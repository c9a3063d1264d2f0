package state

/**
 * The observed work has ended (a state holder unlocked): the host hides its progress, as
 * [mainstate.RefreshMenu] asks.
 */
typealias StartEvent = mainstate.RefreshMenu
