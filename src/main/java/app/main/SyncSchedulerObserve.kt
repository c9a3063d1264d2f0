package app.main

import app.sync2.FlowEmitter
import app.sync2.SyncScheduler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import work.WorkStatus

/**
 * The status of the work tagged [tag] as it changes: the first matching job's state mapped to a
 * sync status (idle while no job carries the tag), logged under the tag.
 */
fun SyncScheduler.observe(tag: String): Flow<WorkStatus> = flow {
    val emitter = FlowEmitter(0, this, tag)
    observeWorkInfoByTag(tag).collect { infos -> emitter.emit(infos.firstOrNull()) }
}
