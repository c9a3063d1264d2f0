package digest

import com.bumptech.glide.load.Option
import java.security.MessageDigest

/** Adds an option's value to the digest of a Glide cache key ([updateDigest]). */
interface KeyUpdater : Option.CacheKeyUpdater<Any> {
    fun updateDigest(bs: ByteArray, o: Any?, digest: MessageDigest)

    override fun update(keyBytes: ByteArray, value: Any, messageDigest: MessageDigest) = updateDigest(keyBytes, value, messageDigest)
}
