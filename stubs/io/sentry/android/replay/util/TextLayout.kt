// Stand-in for the Sentry session-replay module's text layout abstraction (sentry-android-replay,
// which is not on the class path): the line metrics the replay reads to mask a view's text.
package io.sentry.android.replay.util

/** Line metrics of a laid-out text, as the replay masks text line by line. */
interface TextLayout {
    val lineCount: Int

    /** The colour most of the text is drawn in, or null when the text has no colour spans. */
    val dominantTextColor: Int?

    fun getPrimaryHorizontal(line: Int, offset: Int): Float

    fun getEllipsisCount(line: Int): Int

    fun getLineVisibleEnd(line: Int): Int

    fun getLineTop(line: Int): Int

    fun getLineBottom(line: Int): Int

    fun getLineStart(line: Int): Int
}
