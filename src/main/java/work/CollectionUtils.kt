package work

import android.net.NetworkRequest
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.model.WorkTypeConverters
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/**
 * Reads the columns of a work spec row into WorkManager's values, as WorkManager's own type
 * converters do.
 */
object CollectionUtils {

    /** The state stored as [value]. */
    @JvmStatic
    fun toSyncStatus(value: Int): SyncStatus = SyncStatus.of(WorkTypeConverters.intToState(value))

    /** The network type stored as [value]. */
    @JvmStatic
    fun toNetworkType(value: Int): NetworkType = WorkTypeConverters.intToNetworkType(value)

    /** The backoff policy stored as [value]. */
    @JvmStatic
    fun toBackoffPolicy(value: Int): BackoffPolicy = WorkTypeConverters.intToBackoffPolicy(value)

    /** The content URI triggers serialized in [bytes]. */
    @JvmStatic
    fun toTriggerSet(bytes: ByteArray): Set<Constraints.ContentUriTrigger> =
        WorkTypeConverters.byteArrayToSetOfTriggers(bytes)

    /**
     * The network request serialized in [bytes]: the count of transports and the transports, then
     * the count of capabilities and the capabilities; null for an empty array (no request).
     */
    @JvmStatic
    fun toNetworkRequest(bytes: ByteArray?): NetworkRequest? {
        if (bytes == null || bytes.isEmpty()) return null
        val builder = NetworkRequest.Builder()
        ObjectInputStream(ByteArrayInputStream(bytes)).use { input ->
            repeat(input.readInt()) { builder.addTransportType(input.readInt()) }
            repeat(input.readInt()) { builder.addCapability(input.readInt()) }
        }
        return builder.build()
    }
}
