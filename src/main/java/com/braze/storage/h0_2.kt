package com.braze.storage

/**
 * A Braze key-value store's log messages (the SDK's storage h0 of an older release, renamed; the
 * release on the class path no longer has these accessors): the store is known by [storeName],
 * and each message names the key (and value) the store was working on.
 */
class h0_2(@JvmField val storeName: String) {

    companion object {
        /** The message for a key of [storage] whose stored value could not be read. */
        @JvmStatic
        fun a(storage: h0_2, key: String): String =
            "Could not read the value of key $key from storage ${storage.storeName}"

        /** The message for [value] stored under [key]. */
        @JvmStatic
        fun b(key: String, value: Any?): String = "Stored value $value under key $key"

        /** The message for [value] removed from under [key]. */
        @JvmStatic
        fun d(key: String, value: Any?): String = "Removed value $value from key $key"
    }
}
