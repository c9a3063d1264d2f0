package f2

import U4.MessageDigestHasher

/** Creates the SHA-256 hasher that digests are computed with. */
interface InstanceFactory {
    fun createSha256Digester(): MessageDigestHasher
}
