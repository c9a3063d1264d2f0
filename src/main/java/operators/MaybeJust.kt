package operators

/** A reactive value that is already known: it holds [value] and maps it at once. */
class MaybeJust<T>(val value: T) {

    /** A [MaybeJust] of [value] mapped by [mapper]. */
    fun map(mapper: (T) -> Any?): MaybeJust<Any?> = MaybeJust(mapper(value))
}
