package coreutil

/** A pair of two values ([androidx.core.util.Pair.first] and [androidx.core.util.Pair.second]), such as a shared element and its transition name. */
typealias PairCompat = androidx.core.util.Pair<*, *>
