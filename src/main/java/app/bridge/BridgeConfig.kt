package app.bridge

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * Setup of one bridge endpoint: the caller's own [serializersModule], included after the bridge's
 * contextual serializers, and the callbacks passed by reference, kept under the names the other
 * side knows them by.
 */
class BridgeConfig(
    val serializersModule: SerializersModule = EmptySerializersModule(),
) {
    private val callbacks = LinkedHashMap<String, BridgeCallback>()
    private var nextId = 0

    /** Keeps [callback] and returns the name it is passed under. */
    @Synchronized
    fun register(callback: BridgeCallback, prefix: String): String {
        callbacks.entries.firstOrNull { it.value === callback }?.let { return it.key }
        val name = prefix + (++nextId)
        callbacks[name] = callback
        return name
    }

    /** The callback passed under [name]; an unknown name fails. */
    @Synchronized
    fun callback(name: String): BridgeCallback =
        callbacks[name] ?: throw IllegalStateException("no callback named $name")
}
