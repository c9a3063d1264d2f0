package core

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier

/**
 * Builds the jobs of [owner]'s pool when the pool is empty. Each job is tied to [owner], whose
 * executors and listeners run it; [kind] tells which pool it fills.
 */
class PoolFactory(private val owner: Any?, private val kind: Int) : FactoryPools.Factory<FactoryPools.Poolable> {

    override fun create(): FactoryPools.Poolable = PooledJob(owner, kind)

    /** A reusable job of the pool; its verifier catches use after it went back to the pool. */
    class PooledJob(val owner: Any?, val kind: Int) : FactoryPools.Poolable {
        private val verifier: StateVerifier = StateVerifier.newInstance()

        override fun getVerifier(): StateVerifier = verifier
    }
}
