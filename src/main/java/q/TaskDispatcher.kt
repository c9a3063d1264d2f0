/*
 * Runs one of several unrelated jobs chosen by the type code, first casting target to the class
 * that job needs. A target of the wrong class fails with ClassCastException. Type 1 drains a task
 * runner's queue and times each run, logging it when FINE logging is on. Type 2 reads invalidated
 * table ids under the database read lock and inside a transaction, then notifies every registered
 * observer after the lock is released. The remaining types fail pending RPC calls with a timeout,
 * settle a pending bottom-sheet state, or forward connection notifications.
 */
package q

import android.database.sqlite.SQLiteException
import android.util.Log
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.Api
import com.google.android.material.bottomsheet.BottomSheetBehavior
import connection.ApiCallback
import connection.ConnectionApi
import java.io.IOException
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import app.util4.PickerComposables
import app.core.ProfileHelper
import rpc.RpcClient
import sheet.LoadParams
import tasks.TaskRunner
import tracking.InvalidationTracker
import tracking.ObserverWrapper
import k.ActivityViewModelHolder

/** Runnable that performs one of several unrelated jobs on [target], selected by [type]. */
class TaskDispatcher(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> (target as Toolbar).u()
            1 -> {
                val runner = target as TaskRunner
                while (true) {
                    // The task is polled while holding the runner's monitor. A null task ends both
                    // the loop and run().
                    val task = synchronized(runner) {
                        runner.pollTask()
                    } ?: return
                    val taskInfo = task.info!!
                    // This is checked once per task, so each task's start and end messages pair
                    // up. When logging is off, the -1 start time is never read.
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    val startedAtNs: Long
                    if (loggable) {
                        startedAtNs = System.nanoTime()
                        PickerComposables.logFine(task, taskInfo, "starting")
                    } else {
                        startedAtNs = -1L
                    }
                    try {
                        try {
                            TaskRunner.runTask(runner, task)
                        } catch (t: Throwable) {
                            // keep the runner loop alive on another thread before propagating
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw t
                        }
                    } catch (t: Throwable) {
                        // Every failure, including one rethrown after resubmission, is logged as a
                        // failed run with its elapsed time and is then propagated.
                        if (loggable) {
                            PickerComposables.logFine(task, taskInfo, "failed a run in " + PickerComposables.formatDuration(System.nanoTime() - startedAtNs))
                        }
                        throw t
                    }
                    if (loggable) {
                        PickerComposables.logFine(task, taskInfo, "finished run in " + PickerComposables.formatDuration(System.nanoTime() - startedAtNs))
                    }
                }
            }
            2 -> {
                val tracker = target as InvalidationTracker
                // The read lock is taken before any check and released in the finally block, even
                // when the refresh throws.
                val readLock = tracker.database.readWriteLock.readLock()
                readLock.lock()
                var tableIds: Set<Int>? = null
                val lock = tracker.database
                try {
                    // Because of short-circuiting, the pending flag is cleared only when a refresh
                    // is due. The compareAndSet lets just one caller claim a pending refresh.
                    if (tracker.shouldRefresh() && tracker.pendingRefresh.compareAndSet(true, false) && !lock.isClosing()) {
                        val db = tracker.database.openHelper().beginTransaction()
                        db.begin()
                        try {
                            tableIds = collectInvalidatedTableIds()
                            // If collecting the ids throws, markSuccessful is skipped, while
                            // finish still runs.
                            db.markSuccessful()
                        } finally {
                            db.finish()
                        }
                    }
                } catch (e: IllegalStateException) {
                    // These errors are logged and swallowed. tableIds stays null, so no observer
                    // is notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                } finally {
                    readLock.unlock()
                }
                // An empty or null result skips notification entirely.
                tableIds?.takeIf { it.isNotEmpty() }?.let { ids ->
                    synchronized(tracker.observerMap) {
                        tracker.observerMap.iterator().forEach { entry ->
                            ((entry as Map.Entry<*, *>).value as ObserverWrapper).onInvalidated(ids)
                        }
                    }
                }
            }
            3 -> {
                val e = IOException("TIMEOUT")
                // The warning is logged only when failPending reports true.
                if ((target as RpcClient).failPending(e)) Log.w("Rpc", "No response")
            }
            4 -> {
                val params = target as LoadParams
                // The pending flag is cleared first, whichever branch runs afterwards.
                params.pending = false
                val sheet = params.sheet as BottomSheetBehavior<*>
                val childRef = sheet.O
                if (childRef != null && childRef.isReady()) {
                    params.applyState(params.state)
                } else if (sheet.N == 2) {
                    sheet.O(params.state)
                }
            }
            5 -> {
                (target as ApiCallback).notifyPending()
            }
            6 -> {
                val hook = (target as ActivityViewModelHolder).target
                val client = (hook as ApiCallback).client
                val reason = client.javaClass.name + " disconnecting because it was signed out."
                (client as Api.Client).logDisconnect(reason)
            }
            else -> {
                (target as ConnectionApi).listener.onFailure(ConnectionResult(4))
            }
        }
    }

    fun collectInvalidatedTableIds(): Set<Int> {
        val tracker = target as InvalidationTracker
        val changed = buildSet {
            // Column 0 of each matching row is collected into a set, so duplicates collapse. For
            // example, rows 3, 3 and 7 give {3, 7}.
            tracker.database.query(ProfileHelper("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // The cleanup statement runs only when some ids were found. A null statement makes
        // checkNotNull throw IllegalStateException, which the caller in case 2 catches and logs.
        if (changed.isNotEmpty()) {
            checkNotNull(tracker.cleanupStatement)
            requireNotNull(tracker.cleanupStatement).execute()
        }
        return changed
    }
}
