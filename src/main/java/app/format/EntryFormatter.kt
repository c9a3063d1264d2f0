/*
 * Turns one map entry into a "key=value" string, so the object can be passed anywhere a function
 * from entry to string is expected.
 */
package app.format

/**
 * A function reference used to transform a map entry into a string.
 */
object EntryFormatter : (Map.Entry<String, Any>) -> String {
    override fun invoke(entry: Map.Entry<String, Any>): String {
        val key = entry.key
        // Arrays print their elements, so intArrayOf(1, 2) gives [1, 2] and not an identity hash;
        // other values use toString.
        val value = when (val inlineValue = entry.value) {
            is BooleanArray -> inlineValue.contentToString()
            is CharArray -> inlineValue.contentToString()
            is ByteArray -> inlineValue.contentToString()
            is ShortArray -> inlineValue.contentToString()
            is IntArray -> inlineValue.contentToString()
            is FloatArray -> inlineValue.contentToString()
            is LongArray -> inlineValue.contentToString()
            is DoubleArray -> inlineValue.contentToString()
            is Array<*> -> inlineValue.contentToString()
            else -> inlineValue.toString()
        }

        return "$key=$value"
    }
}
