package common

import androidx.core.util.Pools
import app.core.ProfileNetworkDataSource
import session.LoginListener

/**
 * A group of shared objects. As a pool of reusable objects it lends one with [acquire] (from the
 * wrapped [pool]) and takes it back with [release] after use. For the profile calls it carries
 * the network [dataSource], the user [session] that keeps the signed-in
 * user, and the login [listeners] told of a new sign-in; [findAll] looks up its [entries].
 */
class ObjectGroup(
    private val pool: Pools.Pool<*>? = null,
    @JvmField var dataSource: ProfileNetworkDataSource? = null,
    @JvmField var session: Any? = null,
    @JvmField var listeners: List<LoginListener> = emptyList(),
    @JvmField var entries: List<Any> = emptyList(),
) : Pools.Pool<Any> {

    /** An object from the pool, or null when the pool is empty (or there is no pool). */
    override fun acquire(): Any? = pool?.acquire()

    /** Gives [instance] back to the pool; false when the pool is full (or there is no pool). */
    @Suppress("UNCHECKED_CAST")
    override fun release(instance: Any): Boolean = (pool as Pools.Pool<Any>?)?.release(instance) ?: false

    /**
     * The entries whose text contains [term], ignoring case; a blank term matches every entry.
     */
    fun findAll(term: String): List<Any> =
        if (term.isBlank()) entries.toList()
        else entries.filter { it.toString().contains(term.trim(), ignoreCase = true) }
}
