/*
 * Turns values from several upstream flows into downstream emissions or UI updates, with the
 * handling chosen by the integer branch given at construction. Each branch casts value, downstream
 * and context to the types it expects, so a mismatched combination fails with a ClassCastException
 * when emit runs. Branch 0 maps WorkInfo states to sync statuses, 1 parses a stored preference
 * string into a Uri, 2 pushes licenses into an adapter, 3 and 5 forward a converted or resolved
 * value, 4 emits false, and any other number emits an availability state.
 */
package app.sync2

import android.net.Uri
import androidx.work.WorkInfo
import appcontext.ContextProvider
import availability.AvailabilityDisabled
import availability.AvailabilityGranted
import availability.AvailabilityMissing
import availability.AvailabilitySettings
import deeplink.DeepLinkMatcher
import device.DeviceChecks
import events.AppEvent
import home.FlowHost
import it.mivenia.android.privacy.presentation.LicensesActivity
import kotlinx.coroutines.flow.FlowCollector
import licenselist.LicensesAdapter
import licensestate.LicensesState
import logging.Logger
import mapping.ListConverter
import prefstore.PreferenceValues
import settings.SettingsProvider
import syncstatus.SyncBlocked
import syncstatus.SyncCancelled
import syncstatus.SyncEnqueued
import syncstatus.SyncFailed
import syncstatus.SyncFailureReported
import syncstatus.SyncIdle
import syncstatus.SyncRunning
import syncstatus.SyncSucceeded
import urisource.UriPreferenceReader

/**
 * Collector shared by several flows; [branch] selects how a value is handled and
 * what [downstream] and [context] hold for that branch.
 */
class FlowEmitter(
    val branch: Int,
    val downstream: Any,
    val context: Any
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val workInfo = value as WorkInfo?
                val status = when (workInfo?.state) {
                    WorkInfo.State.ENQUEUED -> SyncEnqueued
                    WorkInfo.State.RUNNING -> SyncRunning
                    WorkInfo.State.SUCCEEDED -> {
                        // A successful run still reports failure when its output data maps
                        // key_sync_failure to -1; a missing key compares unequal and gives
                        // SyncSucceeded.
                        if (workInfo.outputData.keyValueMap["key_sync_failure"] == -1) {
                            SyncFailureReported
                        } else {
                            SyncSucceeded
                        }
                    }
                    WorkInfo.State.FAILED -> SyncFailed
                    WorkInfo.State.BLOCKED -> SyncBlocked
                    WorkInfo.State.CANCELLED -> SyncCancelled
                    else -> SyncIdle
                }
                // In this branch context holds the work tag and is used only for the log line.
                Logger.log("SyncManager", "SyncWorkInfo $status for tag: ${context as String} ")
                (downstream as FlowCollector<Any?>).emit(status)
            }
            1 -> {
                // The stored value must be a String or null; any other type throws here.
                val url = (value as PreferenceValues).get((context as UriPreferenceReader).key) as String?
                val uri = url?.let { Uri.parse(it) }
                // When the key is absent or null, nothing is sent downstream for this value.
                if (uri != null) {
                    (downstream as FlowCollector<Any?>).emit(uri)
                }
            }
            2 -> {
                val state = value as LicensesState
                val adapter = downstream as LicensesAdapter
                // Licenses are applied before the error check, so a state carrying an error still
                // updates the list before the activity finishes.
                adapter.licenses = state.licenses
                if (state.error != null) {
                    (context as LicensesActivity).finish()
                }
            }
            3 -> {
                val list = value as List<Nothing>
                val collector = downstream as FlowCollector<Any?>
                collector.emit((context as ListConverter).convert(list))
            }
            4 -> {
                ((context as FlowHost).components.provider as SettingsProvider).currentSettings()
                (downstream as FlowCollector<Any?>).emit(false)
            }
            5 -> {
                val event = value as AppEvent
                val collector = downstream as FlowCollector<Any?>
                collector.emit((context as DeepLinkMatcher).resolve(event))
            }
            else -> {
                val settings = value as AvailabilitySettings
                val enabled = settings.enabled
                val appContext = (context as ContextProvider).context
                // For example, enabled true with the device check false gives AvailabilityMissing,
                // both true give AvailabilityGranted, and enabled false gives AvailabilityDisabled
                // whatever the device check returns.
                val availability = if (enabled && !DeviceChecks.isAvailable(appContext)) {
                    AvailabilityMissing
                } else if (settings.enabled && DeviceChecks.isAvailable(appContext)) {
                    AvailabilityGranted
                } else {
                    AvailabilityDisabled
                }
                (downstream as FlowCollector<Any?>).emit(availability)
            }
        }
    }
}
