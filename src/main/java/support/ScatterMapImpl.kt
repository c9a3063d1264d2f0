package support

/** An open-addressing hash map of the Compose runtime's collections. */
typealias ScatterMapImpl = androidx.collection.MutableScatterMap<Any?, Any?>
