package digests

import java.security.MessageDigest

/** A SHA-256 digest kept in a pool and reused for hashing cache keys. */
class DigestContainer {

    @JvmField
    val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
}
