package searches

import hashing.SearchHashAlgorithm

/**
 * Hash of the [filters] of a search named in [keysToHash], visited in sorted key order so that the
 * hash does not depend on the map's order; a null map hashes as empty.
 */
fun searchHashCode(
    filters: Map<String, Any?>?,
    keysToHash: Set<String>,
    algorithm: SearchHashAlgorithm,
): String {
    val text = StringBuilder()
    for (key in filters.orEmpty().keys.sorted()) {
        if (key !in keysToHash) continue
        text.append(key).append(" : ").append(filters?.get(key)).append("\n")
    }
    return algorithm.hash(text.toString())
}
