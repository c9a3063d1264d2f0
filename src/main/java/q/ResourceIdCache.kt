package q

import cache.SizedCache
import app.helpers.AppContextHolder
import app.helpers.ResourceRef

/**
 * Kind 1 resolves [ResourceRef] keys to resource ids of the application package,
 * each entry counting as size 1; any other kind keeps the base cache behaviour.
 */
class ResourceIdCache(size: Int, val kind: Int) : SizedCache(size) {

    override fun create(key: Any): Any? = when (kind) {
        1 -> {
            key as ResourceRef
            // The null assertion throws if no context is held; getIdentifier returns 0 when no
            // resource matches the name and type.
            val context = AppContextHolder.context!!
            context.resources.getIdentifier(key.name, key.type, context.packageName)
        }
        else -> super.create(key)
    }

    /**
     * Kind 1 evictions skip the base cache's removal handling.
     */
    override fun entryRemoved(key: Any, oldValue: Any, newValue: Any?) {
        when (kind) { 1 -> return; else -> super.entryRemoved(key, oldValue, newValue) }
    }

    override fun sizeOf(key: Any, value: Any): Int = when (kind) {
        1 -> 1
        else -> super.sizeOf(key, value)
    }
}
