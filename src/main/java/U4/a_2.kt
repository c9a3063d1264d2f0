package U4

import com.bumptech.glide.load.Option
import java.security.MessageDigest

/** Adds the value of an image load option to the digest of the cache key ([e]). */
interface a_2 : Option.CacheKeyUpdater<Any> {
    fun e(keyBytes: ByteArray, value: Any?, digest: MessageDigest)

    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) = e(keyBytes, value, digest)
}
