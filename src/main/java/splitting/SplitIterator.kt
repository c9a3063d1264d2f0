package splitting

import app.core.ProfileHelper
import com.google.common.base.CharMatcher
import views.HolderValue

/**
 * The pieces of [toSplit] between the separators that the [strategy]'s matcher finds, each
 * trimmed of the characters the [splitter]'s trimmer (its source) matches. Empty pieces are kept,
 * so n separators give n + 1 pieces.
 */
class SplitIterator(strategy: HolderValue, splitter: ProfileHelper, private val toSplit: CharSequence) :
    Iterator<String> {

    private val separator = strategy.value as CharMatcher
    private val trimmer = splitter.source as CharMatcher

    /** Where the next piece starts; -1 once the last piece was returned. */
    private var offset = 0

    override fun hasNext(): Boolean = offset != -1

    override fun next(): String {
        if (offset == -1) {
            throw NoSuchElementException()
        }
        var start = offset
        val separatorIndex = separator.indexIn(toSplit, offset)
        var end: Int
        if (separatorIndex == -1) {
            end = toSplit.length
            offset = -1
        } else {
            end = separatorIndex
            offset = separatorIndex + 1
        }
        while (start < end && trimmer.matches(toSplit[start])) {
            start++
        }
        while (end > start && trimmer.matches(toSplit[end - 1])) {
            end--
        }
        return toSplit.subSequence(start, end).toString()
    }
}
