package factories

import com.bumptech.glide.util.pool.FactoryPools
import digests.DigestContainer

/**
 * Makes the objects of a pool when the pool is empty. [kind] names what it makes: 11 a SHA-256
 * digest container, for hashing cache keys.
 */
class MultiFactory(@JvmField val kind: Int) : FactoryPools.Factory<FactoryPools.Poolable> {

    override fun create(): FactoryPools.Poolable = when (kind) {
        KIND_DIGEST -> DigestContainer()
        else -> throw IllegalArgumentException("Unknown factory kind $kind")
    }

    companion object {
        /** The kind of the factory of digest containers. */
        const val KIND_DIGEST = 11
    }
}
