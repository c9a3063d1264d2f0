package options

import java.security.MessageDigest

/**
 * Adds an option's value to a cache key: [keyBytes] are the option's own key, [value] its value,
 * both written into [digest].
 */
interface KeyUpdater {

    fun updateKey(keyBytes: ByteArray, value: Any?, digest: MessageDigest)
}
