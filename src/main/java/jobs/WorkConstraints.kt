package jobs

import android.net.Uri
import androidx.work.Constraints
import androidx.work.NetworkType
import networkspec.NetworkRequestHolder

/**
 * The conditions a job waits for. [networkType] is a [NetworkType] counted from 1 (1 is
 * NOT_REQUIRED, 2 is CONNECTED); the two delays are in milliseconds, -1 for none. A specific
 * [networkRequest] is kept with the constraints; the network type is what WorkManager checks.
 */
class WorkConstraints(
    @JvmField val networkRequest: NetworkRequestHolder,
    @JvmField val networkType: Int,
    @JvmField val requiresCharging: Boolean,
    @JvmField val requiresDeviceIdle: Boolean,
    @JvmField val requiresBatteryNotLow: Boolean,
    @JvmField val requiresStorageNotLow: Boolean,
    @JvmField val contentTriggerUpdateDelayMillis: Long,
    @JvmField val contentTriggerMaxDelayMillis: Long,
    @JvmField val contentUriTriggers: Set<Any>,
) {
    fun toConstraints(): Constraints {
        val builder = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.entries[networkType - 1])
            .setRequiresCharging(requiresCharging)
            .setRequiresDeviceIdle(requiresDeviceIdle)
            .setRequiresBatteryNotLow(requiresBatteryNotLow)
            .setRequiresStorageNotLow(requiresStorageNotLow)
        if (contentTriggerUpdateDelayMillis >= 0) {
            builder.setTriggerContentUpdateDelay(java.time.Duration.ofMillis(contentTriggerUpdateDelayMillis))
        }
        if (contentTriggerMaxDelayMillis >= 0) {
            builder.setTriggerContentMaxDelay(java.time.Duration.ofMillis(contentTriggerMaxDelayMillis))
        }
        for (trigger in contentUriTriggers) {
            if (trigger is Uri) builder.addContentUriTrigger(trigger, true)
        }
        return builder.build()
    }
}
