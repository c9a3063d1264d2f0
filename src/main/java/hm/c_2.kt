package hm

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.sync.Mutex

/**
 * A coroutine mutex that keeps who holds it in [owner]: [h] reads and writes that field, and [f]
 * releases the lock held by the given owner.
 */
class c_2(private val mutex: Mutex = Mutex()) : Mutex by mutex {

    /** Who holds the lock now, null when it is free or held without an owner. */
    @Volatile
    @JvmField
    var owner: Any? = null

    /** Releases the lock held by [owner] (null for a lock taken without one). */
    fun f(owner: Any?) {
        mutex.unlock(owner)
    }

    companion object {
        /** Reads and writes the [owner] of a [c_2]. */
        @JvmField
        val h: AtomicReferenceFieldUpdater<c_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(c_2::class.java, Any::class.java, "owner")
    }
}
