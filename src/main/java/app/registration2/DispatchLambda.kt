/*
 * Packs many small zero-argument callbacks into one class: each instance holds a case number and
 * two untyped values, and invoke casts them to the types that case expects and runs its body. Most
 * cases pick a ViewModel factory from a lazily resolved owner, falling back to a fragment's
 * default factory. Other cases unregister listeners, cancel or run work inside a database
 * transaction and then reschedule, feed hash-set elements to an observer, append to a rotating
 * batch file, or fetch creation extras. A receiver or argument of the wrong type throws
 * ClassCastException at its first cast.
 */
package app.registration2

import agency.detail.AgencyDetailFragment
import agency.detail.DetailLazyProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.impl.WorkDatabase
import batch.BatchFileWriter
import collections.HashSetBase
import collections.MutableHashSet
import app.advertiser.ComposeHostFragment
import app.advertiser.FragmentAction
import constraintcontrollers.ConstraintListener
import constraintcontrollers.ConstraintListenerRegistration
import constrainttrackers.StateTracker
import dispatch.DispatchRunnable
import app.map.draw.DrawAroundPointOnMapFragment
import app.map.ui.DrawOnMapFragment
import events.DispatchedEvent
import events.EventDispatcher
import extras.ViewModelExtras
import app.feedback.SendFeedbackFragment
import fragmentwrappers.FragmentLambdaWrapper
import app.home.HomeFragment
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Lambda
import metro2.MetroListFragment
import networkconstraint.NetworkConstraintCallback
import networkconstraint.NetworkConstraintController
import networkconstraint.NetworkConstraintTags
import observation.StateReadObserver
import ad.RaterDialogFragment
import workactions.WorkDatabaseAction
import workcancel.WorkCancellation
import worklogging.WorkLogger
import workmanagement.WorkManagerCore
import workmanagement.WorkSchedulers
import zone.list.ZoneListFragment
import map.bundle.ZonePolygonsFragment

/**
 * Runs one of several lambda bodies, chosen by [caseIndex], on [receiver] and [argument].
 */
class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val receiver: Any,
    @JvmField val argument: Any
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each case casts receiver and argument to its own types, so the creator must pair them with
     * the case. Work cases return Unit; factory and extras cases return what they build.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Reading the lazy runs its initializer on first access. If the owner supplies a
            // default factory, that factory is used; otherwise the fragment's own is used. Cases
            // 4, 8, 9, 12, 13, 16, 18, 20, 22 and else repeat this with other fragments.
            0 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as RegistrationUserFragment).defaultViewModelProviderFactory
            }
            1 -> {
                WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister callback")
                (receiver as NetworkConstraintController).connectivityManager
                    .unregisterNetworkCallback(argument as NetworkConstraintCallback)
                Unit
            }
            2 -> {
                // Each metadata long packs eight one-byte slot tags. A tag below 128 (high bit
                // clear) marks a full slot, whose element goes to the observer.
                val set: HashSetBase = receiver as MutableHashSet
                val elements = set.elements
                val metadata = set.metadata
                // The scan ends at the second-to-last word: for a size of 3, lastIndex is 1, so
                // words 0 and 1 are read. A size below 2 visits nothing.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        // Skips metadata words whose eight slots are all empty or deleted.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every word before lastIndex has 8 slots and lastIndex has 7. With
                            // lastIndex 1, at index 0 (-1).inv() is 0, which gives 8; at index 1
                            // (0).inv() is -1, and ushr 31 gives 1.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                if ((word and 0xffL) < 128L) {
                                    // The position is word index times eight plus slot, so word 1,
                                    // slot 3 reads elements[11].
                                    val element = elements[(index shl 3) + slot]
                                    (argument as StateReadObserver).onRead(element)
                                }
                                word = word shr 8
                            }
                            // Only the last word has fewer than eight slots. If that word was
                            // skipped as empty, the index check below ends the loop instead.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }
            3 -> {
                val tracker: StateTracker = (receiver as ConstraintListenerRegistration).tracker
                val listener = argument as ConstraintListener
                // Both the removal and the emptiness check happen under the lock. Tracking stops
                // only when this call removed the final listener; an unregistered listener leaves
                // tracking running.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
                Unit
            }
            4 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as ZoneListFragment).defaultViewModelProviderFactory
            }
            5 -> {
                val manager = receiver as WorkManagerCore
                val database = manager.workDatabase
                val id = argument as UUID
                // If cancel throws, endTransaction runs without setTransactionSuccessful, so the
                // changes roll back and rescheduling is skipped.
                database.beginTransaction()
                try {
                    val idString = id.toString()
                    WorkCancellation.cancel(manager, idString)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                WorkSchedulers.schedule(manager.configuration, manager.workDatabase, manager.schedulers)
                Unit
            }
            6 -> {
                val workName = receiver as String
                val manager = argument as WorkManagerCore
                val database = manager.workDatabase
                // Uses the same transaction pattern as case 5: changes commit only if run returns
                // normally, and rescheduling follows.
                val runnable = DispatchRunnable(database, workName, manager, 11)
                database.beginTransaction()
                try {
                    runnable.run()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                WorkSchedulers.schedule(manager.configuration, manager.workDatabase, manager.schedulers)
                Unit
            }
            7 -> (receiver as WorkDatabaseAction).invoke(argument as WorkDatabase)
            8 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as ZonePolygonsFragment).defaultViewModelProviderFactory
            }
            9 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as RaterDialogFragment).defaultViewModelProviderFactory
            }
            10 -> {
                val writer = receiver as BatchFileWriter
                // open reports whether the file is new; a new file gets the header before any
                // entry.
                var isNewFile = writer.output.open(BatchFileWriter.currentFile(writer))
                val output = writer.output
                val header = writer.header
                if (isNewFile) {
                    output.append(header)
                }
                val file: File? = output.file
                // Starts a new file once the current one grows past the size limit.
                if ((file?.length() ?: 0L) > 475000L) {
                    // A 480000-byte file exceeds the limit, so the writer rotates, reopens and
                    // writes the header. A missing file counts as length 0.
                    BatchFileWriter.rotate(writer)
                    isNewFile = output.open(BatchFileWriter.currentFile(writer))
                    output.append(header)
                }
                val builder = StringBuilder()
                // A comma goes before the entry only when open reported an existing file, so the
                // entry right after a header has none.
                if (!isNewFile) {
                    builder.append(',')
                }
                val contents = builder.append(argument as String).toString()
                output.append(contents)
                Unit
            }
            // Casts the result to ViewModelExtras, which throws on any other type. Cases 15, 17,
            // 19 and 21 do the same.
            11 -> (receiver as FragmentAction).invoke() as ViewModelExtras
            12 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as ComposeHostFragment).defaultViewModelProviderFactory
            }
            13 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as HomeFragment).defaultViewModelProviderFactory
            }
            14 -> {
                (receiver as EventDispatcher).callback.invoke(argument as DispatchedEvent)
                Unit
            }
            15 -> (receiver as FragmentLambdaWrapper).invoke() as ViewModelExtras
            16 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as DrawOnMapFragment).defaultViewModelProviderFactory
            }
            17 -> (receiver as FragmentLambdaWrapper).invoke() as ViewModelExtras
            18 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as DrawAroundPointOnMapFragment).defaultViewModelProviderFactory
            }
            19 -> (receiver as FragmentLambdaWrapper).invoke() as ViewModelExtras
            20 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as SendFeedbackFragment).defaultViewModelProviderFactory
            }
            21 -> (receiver as DetailLazyProvider).invoke() as ViewModelExtras
            22 -> {
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as AgencyDetailFragment).defaultViewModelProviderFactory
            }
            else -> {
                // Any caseIndex not matched above, such as 23 or a negative value, lands here and
                // needs a MetroListFragment receiver.
                val owner = (argument as Lazy<*>).value as ViewModelStoreOwner
                val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
                hasDefaultFactory?.defaultViewModelProviderFactory
                    ?: (receiver as MetroListFragment).defaultViewModelProviderFactory
            }
        }
    }
}
