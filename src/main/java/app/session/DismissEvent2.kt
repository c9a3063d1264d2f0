package app.session

/**
 * Helper held by [RunningProcesses] for the session process lookups; it keeps no state.
 */
class DismissEvent2
