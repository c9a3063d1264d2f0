package app.utils

/**
 * Building of comma-separated lists.
 */
object StringBuilderHelper {

    /** Appends [item] to the comma-separated list in [builder], with a comma before it unless it is the first. */
    @JvmStatic
    fun appendItem(builder: StringBuilder, item: String) {
        if (builder.isNotEmpty()) {
            builder.append(',')
        }
        builder.append(item)
    }
}
