package digests

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier
import java.security.MessageDigest

/** A SHA-256 digest kept in a pool and reused for hashing cache keys. */
class DigestContainer : FactoryPools.Poolable {

    @JvmField
    val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")

    private val stateVerifier: StateVerifier = StateVerifier.newInstance()

    /** Checks that the container is not used after it went back to its pool. */
    override fun getVerifier(): StateVerifier = stateVerifier
}
