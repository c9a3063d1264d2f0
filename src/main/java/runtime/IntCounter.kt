package runtime

/** An Int that is read with [value] and changed with [setValue]. */
interface IntCounter {

    fun value(): Int

    fun setValue(value: Int)
}
