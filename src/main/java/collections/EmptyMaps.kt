package collections

/**
 * The one shared empty map, handed to collectors whose case falls back to "no entries".
 */
class EmptyMaps private constructor() {

    companion object {
        /** An empty, read-only map. */
        @JvmField
        val INSTANCE: Map<Any?, Any?> = emptyMap()
    }
}
