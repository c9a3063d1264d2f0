package formatting

import java.text.NumberFormat

/** Formats the counts shown on buttons, with the grouping separators of the user's locale. */
object CountFormatter {

    /** [count] with grouping, for example 12345 as "12,345" in English and "12.345" in Italian. */
    @JvmStatic
    fun format(count: Int): String = NumberFormat.getIntegerInstance().format(count.toLong())
}
