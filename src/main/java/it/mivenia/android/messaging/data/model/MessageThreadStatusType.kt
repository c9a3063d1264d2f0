package it.mivenia.android.messaging.data.model

import it.mivenia.android.annotations.minification.KeepGsonModel
import kotlinx.serialization.KSerializer

/**
 * Describes the status of a message thread.
 */
@jm.f_2
@KeepGsonModel
enum class MessageThreadStatusType {
    /**
     * Each constant is matched by the string in its annotation, so renaming a constant is safe but
     * changing the string is not.
     */
    @j9.b_2("active")
    ACTIVE,

    @j9.b_2("blocked")
    BLOCKED,

    @j9.b_2("offensive")
    USER_BLOCKED_OFFENSIVE,

    @j9.b_2("other")
    USER_BLOCKED_OTHER,

    @j9.b_2("fraud")
    USER_BLOCKED_FRAUD,

    @j9.b_2("phone-only")
    PHONE_ONLY;

    companion object {
        private val serializerLazy: Lazy<KSerializer<MessageThreadStatusType>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }

        /**
         * The enum's serializer, built on first use and then shared.
         */
        @JvmStatic
        fun getCachedSerializerDelegate(): Lazy<KSerializer<MessageThreadStatusType>> = serializerLazy
    }
}
