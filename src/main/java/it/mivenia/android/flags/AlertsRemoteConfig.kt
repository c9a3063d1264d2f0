@file:Suppress("DEPRECATION_ERROR")

package it.mivenia.android.flags

import com.google.gson.annotations.SerializedName
import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Holds the alerts remote feature flag.
 *
 * @property realTime   realtime alert remote config.
 * @property daily      daily alert remote config.
 */
@KeepGsonModel
@Serializable(with = AlertsRemoteConfigSerializer::class)
data class AlertsRemoteConfig(
    @SerializedName("realTime")
    val realTime: RealTime = RealTime(),
    @SerializedName("daily")
    val daily: Daily = Daily()
) {
    /**
     * Used by [AlertsRemoteConfigSerializer]: seen is the mask of the elements present in the input;
     * a missing element takes its default.
     */
    constructor(seen: Int, realTime: RealTime?, daily: Daily?, serializationConstructorMarker: SerializationConstructorMarker?) : this(
        if (seen and 0x1 != 0) realTime!! else RealTime(),
        if (seen and 0x2 != 0) daily!! else Daily(),
    )

    companion object {
        @JvmStatic
        fun writeSelf(self: AlertsRemoteConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.realTime != RealTime()) {
                output.encodeSerializableElement(serialDesc, 0, RealTimeConfigSerializer, self.realTime)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.daily != Daily()) {
                output.encodeSerializableElement(serialDesc, 1, AlertsRemoteConfigDailySerializer, self.daily)
            }
        }
    }

    /**
     * @suppress
     */
    @KeepGsonModel
    @Serializable(with = AlertsRemoteConfigDailySerializer::class)
    data class Daily(val maxResults: Int = 4000) {

        /**
         * Used by [AlertsRemoteConfigDailySerializer]: seen is the mask of the elements present in the input;
         * a missing element takes its default.
         */
        constructor(seen: Int, maxResults: Int, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            if (seen and 0x1 != 0) maxResults else 4000,
        )

        companion object {
            @JvmStatic
            fun writeSelf(self: Daily, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                if (output.shouldEncodeElementDefault(serialDesc, 0) || self.maxResults != 4000) {
                    output.encodeIntElement(serialDesc, 0, self.maxResults)
                }
            }
        }
    }
    /**
     * @suppress
     */
    @KeepGsonModel
    @Serializable(with = RealTimeConfigSerializer::class)
    data class RealTime(
        val maxSearches: Int = 20,
        val maxResults: Int = 2_000,
    ) {

        /**
         * Used by [RealTimeConfigSerializer]: seen is the mask of the elements present in the input;
         * a missing element takes its default.
         */
        constructor(seen: Int, maxSearches: Int, maxResults: Int, serializationConstructorMarker: SerializationConstructorMarker?) : this(
            if (seen and 0x1 != 0) maxSearches else 20,
            if (seen and 0x2 != 0) maxResults else 2_000,
        )

        companion object {
            @JvmStatic
            fun writeSelf(self: RealTime, output: CompositeEncoder, serialDesc: SerialDescriptor) {
                if (output.shouldEncodeElementDefault(serialDesc, 0) || self.maxSearches != 20) {
                    output.encodeIntElement(serialDesc, 0, self.maxSearches)
                }
                if (output.shouldEncodeElementDefault(serialDesc, 1) || self.maxResults != 2_000) {
                    output.encodeIntElement(serialDesc, 1, self.maxResults)
                }
            }
        }
    }
}
