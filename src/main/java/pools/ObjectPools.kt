package pools

import androidx.core.util.Pools
import com.bumptech.glide.util.pool.FactoryPools

/**
 * Pools of reusable objects (Glide's [FactoryPools]): a pool keeps up to its size of released
 * objects and asks its factory for a new one when it is empty.
 */
object ObjectPools {

    /**
     * A pool of up to [size] objects built by [factory], safe to use from several threads; same
     * as [threadSafe].
     */
    @JvmStatic
    fun <T : FactoryPools.Poolable> create(size: Int, factory: FactoryPools.Factory<T>): Pools.Pool<T> =
        threadSafe(size, factory)

    /** A pool of up to [size] objects built by [factory], safe to use from several threads. */
    @JvmStatic
    fun <T : FactoryPools.Poolable> threadSafe(size: Int, factory: FactoryPools.Factory<T>): Pools.Pool<T> =
        FactoryPools.threadSafe(size, factory)
}
