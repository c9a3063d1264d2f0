package app.sync

import app.sync.work.SyncWorkState
import app.sync.work.WorkSuccess

/** The sync work state, under the names used by the main screen. */
typealias SyncWorkInfo = SyncWorkState

typealias SyncWorkSucceeded = WorkSuccess
