package format

/** Number labels of the search screens. */
object DimensUtils {
    /** The label of [count], its decimal digits. */
    @JvmStatic
    fun countLabel(count: Int): String = count.toString()
}
