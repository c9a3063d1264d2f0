package scoring

/** A key of a [ScoreMap], naming one value of type [T]. */
class ScoreKey<T>(val name: String) {
    override fun toString(): String = "ScoreKey: $name"
}
