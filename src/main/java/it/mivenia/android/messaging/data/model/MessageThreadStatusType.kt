/*
 * Lists the states a message thread can be in, each read from and written to JSON by Gson as the
 * lowercase string named on the constant. The companion keeps one kotlinx serializer for the enum,
 * built on first use, and hands the same Lazy to every caller.
 */
package it.mivenia.android.messaging.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.KSerializer

/**
 * Describes the status of a message thread.
 */
@jm.f_2
@KeepGsonModel
enum class MessageThreadStatusType {
    @com.google.gson.annotations.SerializedName("active")
    ACTIVE,

    @com.google.gson.annotations.SerializedName("blocked")
    BLOCKED,

    /**
     * The JSON names for the three user-blocked states drop the USER_BLOCKED_ prefix, so the JSON
     * string and the constant name differ.
     */
    @com.google.gson.annotations.SerializedName("offensive")
    USER_BLOCKED_OFFENSIVE,

    @com.google.gson.annotations.SerializedName("other")
    USER_BLOCKED_OTHER,

    @com.google.gson.annotations.SerializedName("fraud")
    USER_BLOCKED_FRAUD,

    @com.google.gson.annotations.SerializedName("phone-only")
    PHONE_ONLY;

    companion object {
        /**
         * With PUBLICATION mode, concurrent first calls may each build a serializer, but only one
         * value is stored and returned from then on.
         */
        private val serializerLazy: Lazy<KSerializer<MessageThreadStatusType>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }

        /**
         * The enum's serializer, built on first use and then shared.
         */
        @JvmStatic
        fun getCachedSerializerDelegate(): Lazy<KSerializer<MessageThreadStatusType>> = serializerLazy
    }
}
