package sercache

import java.util.concurrent.ConcurrentHashMap

/** One [SoftRefHolder] per class, made the first time the class is asked for and kept after. */
class ClassValueStore {

    private val holders = ConcurrentHashMap<Class<*>, SoftRefHolder>()

    /** The holder of [type]; every call for the same class returns the same holder. */
    fun get(type: Class<*>): SoftRefHolder {
        val existing = holders[type]
        if (existing != null) {
            return existing
        }
        val created = SoftRefHolder()
        return holders.putIfAbsent(type, created) ?: created
    }
}
