package scatter

/** Open-addressed set of objects, as kept by the snapshot observers for keys with several values. */
typealias ObjectSet<E> = androidx.collection.MutableScatterSet<E>
