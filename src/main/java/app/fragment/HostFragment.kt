package app.fragment

/**
 * A fragment that hosts the messaging thread list and, when embedded in two-pane mode, the detail
 * of the open thread next to it.
 */
interface HostFragment
