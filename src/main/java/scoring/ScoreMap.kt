package scoring

/** The values set on a [ScoredItem], by key. */
class ScoreMap {
    /** The values, by key; a key that is not set has no entry. */
    val values: MutableMap<ScoreKey<*>, Any?> = LinkedHashMap()

    operator fun <T> set(key: ScoreKey<T>, value: T) {
        values[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: ScoreKey<T>): T? = values[key] as T?

    operator fun contains(key: ScoreKey<*>): Boolean = key in values
}
