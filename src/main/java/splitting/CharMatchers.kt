package splitting

import com.google.common.base.CharMatcher

/** The character matchers that splitters trim with. */
object CharMatchers {

    /** Matches no character, so nothing is trimmed. */
    @JvmField
    val NONE: CharMatcher = CharMatcher.none()
}
