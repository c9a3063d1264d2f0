package U4

import java.security.MessageDigest

/**
 * Hashes byte arrays with [digest] (for example SHA-256). The digest is shared, so calls are
 * serialised on it.
 */
class MessageDigestHasher(private val digest: MessageDigest) {

    /** The hash of [data]; the digest is reset afterwards, ready for the next call. */
    fun hash(data: ByteArray): ByteArray = synchronized(digest) { digest.digest(data) }
}
