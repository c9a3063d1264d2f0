package app.serializers

import kotlinx.serialization.KSerializer
import java.util.concurrent.ConcurrentHashMap

/**
 * The serializers built for one class, by the list of its type arguments. A failed build is kept
 * as a failed result, so it is not tried again.
 */
class CacheEntry {

    @JvmField
    val serializers: ConcurrentHashMap<List<TypeKey>, Result<KSerializer<Any?>?>> = ConcurrentHashMap()
}
