package indexing

/** Int values read by position, kept in ascending order. */
interface IndexedValues {

    /** How many values there are. */
    fun getCount(): Int

    /** The value at [index]. */
    fun valueAt(index: Int): Int

    /** The index of the first value at least [value], or -1 when every value is smaller. */
    fun indexOfCeiling(value: Int): Int
}
