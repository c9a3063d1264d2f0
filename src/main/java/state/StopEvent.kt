package state

/**
 * The observed work has begun (a state holder locked): the host shows its progress, as
 * [mainstate.GoToAuth] asks.
 */
typealias StopEvent = mainstate.GoToAuth
