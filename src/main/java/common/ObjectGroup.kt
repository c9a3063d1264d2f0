package common

/** A pool of reusable objects: [androidx.core.util.Pools.Pool.acquire] one, and release it after use. */
typealias ObjectGroup = androidx.core.util.Pools.Pool<Any>
