// Stand-in for the Sentry session-replay module's text layout abstraction (sentry-android-replay,
// which is not on the class path), under the renamed members the app's minified code implements;
// it answers the plain [TextLayout] through them.
package io.sentry.android.replay.util

/** Line metrics of a laid-out text under their renamed members. */
interface a_2 : TextLayout {
    /** The number of lines. */
    fun l(): Int

    /** The colour most of the text is drawn in, or null. */
    fun n(): Int?

    /** The horizontal position of [offset] on [line]. */
    fun h(line: Int, offset: Int): Float

    /** How many characters of [line] are ellipsized. */
    fun q(line: Int): Int

    /** The offset after the last visible character of [line]. */
    fun p(line: Int): Int

    /** The top of [line], in pixels. */
    fun f(line: Int): Int

    /** The bottom of [line], in pixels. */
    fun j(line: Int): Int

    /** The first offset of [line]. */
    fun k(line: Int): Int

    override val lineCount: Int
        get() = l()

    override val dominantTextColor: Int?
        get() = n()

    override fun getPrimaryHorizontal(line: Int, offset: Int): Float = h(line, offset)

    override fun getEllipsisCount(line: Int): Int = q(line)

    override fun getLineVisibleEnd(line: Int): Int = p(line)

    override fun getLineTop(line: Int): Int = f(line)

    override fun getLineBottom(line: Int): Int = j(line)

    override fun getLineStart(line: Int): Int = k(line)
}
