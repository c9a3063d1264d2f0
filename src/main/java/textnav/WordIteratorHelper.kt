package textnav

import java.text.BreakIterator
import java.util.Locale

/**
 * Word boundaries of [text] between [start] and [end], found by a word [breakIterator] of
 * [locale]; offsets handed in must lie in that range.
 */
class WordIteratorHelper(
    val text: CharSequence,
    val start: Int,
    val end: Int,
    locale: Locale?,
) {
    val breakIterator: BreakIterator = BreakIterator.getWordInstance(locale ?: Locale.getDefault())

    init {
        breakIterator.setText(text.toString())
    }

    /** Throws when [offset] is outside [start]..[end]. */
    fun checkOffset(offset: Int) {
        require(offset in start..end) { "Invalid offset: $offset. Valid range is [$start , $end]" }
    }
}
