package splitting

import com.google.common.base.CharMatcher

/** Matches exactly the character [match]: the separator of a splitter on one character. */
class SingleCharMatcher(private val match: Char) : CharMatcher() {

    override fun matches(c: Char): Boolean = c == match

    override fun toString(): String = "CharMatcher.is('$match')"
}
