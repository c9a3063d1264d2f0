/*
 * Runs one of several unrelated jobs from a single Callable, chosen by kind, with owner and
 * payload cast to whatever that branch needs. Kind 0 runs a nested callable and hands its result
 * back through a holder and latch. Kind 1 applies a worker's resolution to the stored work state,
 * enqueues unblocked dependents and returns whether the work was put back for another run. Kind 2
 * writes a stored state to a private file, kinds 3 to 6 serialize Sentry objects to UTF-8 bytes,
 * kind 7 delegates, and any other kind builds a Lottie composition task from an asset.
 */
package app.background

import android.content.Context
import android.database.Cursor

import androidx.work.impl.WorkDatabase_Impl

import com.airbnb.lottie.LottieAnimationView

import io.sentry.ISerializer
import io.sentry.SentryBaseEvent
import io.sentry.SentryEnvelopeItem
import io.sentry.Session
import io.sentry.UserFeedback
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.e

import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

import common.ContextUtils
import database.DbQueries
import lottie.CompositionFactory
import lottie.CompositionTask
import model.DependencyDao
import progress.DeleteProgressStatement
import room.AppDatabase
import room.StatementCache
import storage.FileStoreClient
import storage.StoredState
import work.Logger
import work.RetryResult
import work.SuccessResult
import work.WorkState
import worker.Failed
import worker.Finished
import worker.ResetWorkerStatus
import worker.Resolution
import worker.WorkerWrapper
import worker.WorkerWrapperLog

/**
 * kind picks the branch in call; owner and payload have no fixed type, so a pair that does not
 * match the chosen kind fails with ClassCastException when call runs, not when the object is
 * built.
 */
class TaskCallable(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : Callable<Any?> {

    @Throws(IOException::class)
    override fun call(): Any? {
        when (kind) {
            0 -> {
                val holder = owner as DependencyDao
                // The latch is optional; it is counted down in finally so a waiting thread is
                // released even when the task throws, in which case holder.first is not assigned.
                val latch = holder.second as CountDownLatch?
                val task = payload as java.util.concurrent.Callable<Any?>
                try {
                    holder.first = task.call()
                } finally {
                    latch?.countDown()
                }
                // The nested task's result travels only through holder.first; this branch itself
                // always returns null.
                return null
            }
            1 -> {
                // Set to true on every path that puts the work back for a later run, and returned
                // as the result of this branch.
                var rescheduled = false
                val resolution = owner as Resolution
                val wrapper = payload as WorkerWrapper
                val workSpecId = wrapper.workSpecId
                val workSpecDao = wrapper.workSpecDao
                if (resolution is Finished) {
                    val result = resolution.result
                    // State is read once, before the progress delete, and drives every decision
                    // below; a null state means the progress row is still deleted but nothing else
                    // changes.
                    val state = workSpecDao.getState(workSpecId)
                    // Stored progress of the work is deleted once it has finished
                    val progressDao = wrapper.workDatabase.workProgressDao()
                    val progressDatabase: AppDatabase = progressDao.database as WorkDatabase_Impl
                    progressDatabase.assertNotMainThread()
                    val deleteStatement: StatementCache = progressDao.deleteStatement as DeleteProgressStatement
                    // The delete statement is borrowed from a cache with the work id bound to its
                    // only placeholder, and is released in the outer finally even when the update
                    // or transaction fails.
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, workSpecId)
                    try {
                        // The delete commits only if setTransactionSuccessful is reached;
                        // endTransaction in finally closes the transaction either way.
                        progressDatabase.beginTransaction()
                        try {
                            statement.executeUpdateDelete()
                            progressDatabase.setTransactionSuccessful()
                        } finally {
                            progressDatabase.endTransaction()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    if (state != null) {
                        // A result is applied only while the work is RUNNING; another unfinished
                        // state is rescheduled instead, and a finished state changes nothing.
                        if (state == WorkState.RUNNING) {
                            val workSpec = wrapper.workSpec
                            val workDescription = wrapper.workDescription
                            if (result is SuccessResult) {
                                Logger.get().info(WorkerWrapperLog.TAG, "Worker result SUCCESS for $workDescription")
                                // Periodic work is reset rather than marked SUCCEEDED, so its
                                // output is not stored and dependents are not checked.
                                if (workSpec.isPeriodic) {
                                    wrapper.resetPeriodic()
                                } else {
                                    workSpecDao.setState(WorkState.SUCCEEDED, workSpecId)
                                    val outputData = result.outputData
                                    workSpecDao.setOutput(workSpecId, outputData)
                                    // One timestamp is taken before the loop, so every dependent
                                    // enqueued here gets the same last enqueue time.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyDao = wrapper.dependencyDao
                                    // Blocked dependents whose prerequisites are all done get enqueued
                                    for (dependentId in dependencyDao.getDependentWorkIds(workSpecId)) {
                                        // Only dependents still BLOCKED are checked; dependents in
                                        // any other state are skipped.
                                        if (workSpecDao.getState(dependentId) == WorkState.BLOCKED) {
                                            // The query yields 1 when none of the dependent's
                                            // prerequisites has a state other than 2 and 0
                                            // otherwise, so a single unfinished prerequisite keeps
                                            // the dependent blocked.
                                            val query = ContextUtils.acquireQuery(
                                                1,
                                                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)",
                                            )
                                            query.bindString(1, dependentId)
                                            val queryDatabase: AppDatabase = dependencyDao.first as WorkDatabase_Impl
                                            queryDatabase.assertNotMainThread()
                                            val cursor: Cursor = DbQueries.query(queryDatabase, query, false)
                                            // An empty cursor counts as still blocked; cursor and
                                            // query are released in finally even if reading
                                            // throws.
                                            val unblocked = try {
                                                cursor.moveToFirst() && cursor.getInt(0) != 0
                                            } finally {
                                                cursor.close()
                                                query.release()
                                            }
                                            if (unblocked) {
                                                Logger.get().info(WorkerWrapperLog.TAG, "Setting status to enqueued for " + dependentId)
                                                workSpecDao.setState(WorkState.ENQUEUED, dependentId)
                                                workSpecDao.setLastEnqueueTime(currentTimeMillis, dependentId)
                                            }
                                        }
                                    }
                                }
                            } else if (result !is RetryResult) {
                                // Any result that is neither success nor retry is handled as a
                                // failure.
                                Logger.get().info(WorkerWrapperLog.TAG, "Worker result FAILURE for $workDescription")
                                if (workSpec.isPeriodic) {
                                    wrapper.resetPeriodic()
                                } else {
                                    wrapper.setFailed(result)
                                }
                            } else {
                                Logger.get().info(WorkerWrapperLog.TAG, "Worker result RETRY for $workDescription")
                                // Retry reschedules both periodic and one-off work, unlike success
                                // and failure, which branch on isPeriodic.
                                wrapper.reschedule(-256)
                                rescheduled = true
                            }
                        } else if (!state.isFinished) {
                            // Unfinished work that is not RUNNING is rescheduled with a different
                            // argument than a retry; finished work is left as it is.
                            wrapper.reschedule(-512)
                            rescheduled = true
                        }
                    }
                } else if (resolution is Failed) {
                    // A Failed resolution marks the work failed straight away, without reading its
                    // state or deleting its progress, and the branch returns false.
                    wrapper.setFailed(resolution.result)
                } else {
                    if (resolution !is ResetWorkerStatus) {
                        // Only Finished, Failed and ResetWorkerStatus are handled; any other
                        // resolution throws.
                        throw NoWhenBranchMatchedException()
                    }
                    val reason = resolution.reason
                    val state = workSpecDao.getState(workSpecId)
                    // Missing or finished work is only logged, and the branch returns false.
                    if (state == null || state.isFinished) {
                        Logger.get().debug(
                            WorkerWrapperLog.TAG,
                            "Status for " + workSpecId + " is " + state + " ; not doing any work",
                        )
                    } else {
                        Logger.get().debug(
                            WorkerWrapperLog.TAG,
                            "Status for " + workSpecId + " is " + state +
                                "; not doing any work and rescheduling for later execution",
                        )
                        // The work goes back to ENQUEUED with the stop reason recorded, and its
                        // schedule marker is set to -1 so it can be picked up again.
                        workSpecDao.setState(WorkState.ENQUEUED, workSpecId)
                        workSpecDao.setStopReason(reason, workSpecId)
                        workSpecDao.markWorkSpecScheduled(-1L, workSpecId)
                        rescheduled = true
                    }
                }
                return rescheduled
            }
            2 -> {
                val client = owner as FileStoreClient
                val state = payload as StoredState
                val store = client.store
                // Writes made through this branch lock on the store, so two of them never overlap
                // on the same file; mode 0 replaces any earlier file contents.
                synchronized(store) {
                    val outputStream = store.context.openFileOutput(store.fileName, 0)
                    try {
                        // The file holds the UTF-8 bytes of state.value's toString, not a
                        // structured encoding.
                        outputStream.write(state.value.toString().toByteArray(charset("UTF-8")))
                    } finally {
                        outputStream.close()
                    }
                }
                return null
            }
            // Serializes user feedback through the same in-memory pattern as kinds 4 to 6.
            3 -> return serializeEnvelope(owner as ISerializer, payload as UserFeedback)
            4 -> {
                val serializer = owner as ISerializer
                val item = payload as SentryBaseEvent
                // The serializer writes the event as UTF-8 text into an in-memory buffer whose
                // bytes are returned; use closes both writer and stream, also when serialization
                // throws.
                ByteArrayOutputStream().use { outputStream ->
                    BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8)).use { writer ->
                        serializer.e(item, writer)
                        return outputStream.toByteArray()
                    }
                }
            }
            // Same serialization as kind 4, applied to a client report.
            5 -> {
                val serializer = owner as ISerializer
                val report = payload as io.sentry.clientreport.ClientReport
                ByteArrayOutputStream().use { outputStream ->
                    BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8)).use { writer ->
                        serializer.e(report, writer)
                        return outputStream.toByteArray()
                    }
                }
            }
            // Same serialization as kind 4, applied to a session.
            6 -> {
                val serializer = owner as ISerializer
                val item = payload as Session
                ByteArrayOutputStream().use { outputStream ->
                    BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8)).use { writer ->
                        serializer.e(item, writer)
                        return outputStream.toByteArray()
                    }
                }
            }
            // Passes a field read from the owner, together with the Android options, to another
            // routine and returns its result unchanged.
            7 -> return io.sentry.android.core.G_2.c(
                (owner as io.sentry.android.core.E_2).a_7,
                payload as SentryAndroidOptions,
            )
            else -> {
                // Every kind other than 0 to 7 lands here, so an unexpected kind is treated as a
                // Lottie request.
                val animationView = owner as LottieAnimationView
                val cacheComposition = animationView.m_2
                val animName = payload as String?
                val task: CompositionTask
                // When the boolean read from the view is true, the composition is cached under
                // "asset_" plus the name, so "intro.json" gives the key "asset_intro.json";
                // otherwise a null key is passed.
                if (cacheComposition) {
                    val context: Context = animationView.context
                    task = CompositionFactory.fromAsset(context, animName, "asset_" + animName)
                } else {
                    task = CompositionFactory.fromAsset(animationView.context, animName, null)
                }
                // Returns the composition task itself, not a loaded composition.
                return task
            }
        }
    }

    /**
     * Uses the same buffer-and-writer pattern as the inline serialization branches, returning the
     * written bytes.
     */
    private fun serializeEnvelope(serializer: ISerializer, sessionScope: UserFeedback): ByteArray? {
        ByteArrayOutputStream().use { outputStream ->
            BufferedWriter(OutputStreamWriter(outputStream, Charsets.UTF_8)).use { writer ->
                serializer.e(sessionScope, writer)
                return outputStream.toByteArray()
            }
        }
    }
}
