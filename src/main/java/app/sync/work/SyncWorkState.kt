package app.sync.work

/**
 * State of the background sync work.
 */
interface SyncWorkState

/** The sync work is running. */
object SyncWorkRunning : SyncWorkState

/** The last sync work succeeded. */
object WorkSuccess : SyncWorkState

/** The sync work state, under the name used by the work result mapper. */
typealias WorkState = SyncWorkState
