package common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import extensions.ContextExtensions
import typography.TextStyle

/**
 * Context helpers of the API clients, as [ContextExtensions] gives them.
 */
object ContextUtils {

    /** Starts the screen of [intent] from [context]. */
    @JvmStatic
    fun startActivity(context: Context, intent: android.content.Intent) {
        context.startActivity(intent)
    }

    /** A pooled Room query of [sql] with room for [argumentCount] bound arguments; release it after use. */
    @JvmStatic
    fun acquireQuery(argumentCount: Int, sql: String): androidx.room.RoomSQLiteQuery =
        androidx.room.RoomSQLiteQuery.acquire(sql, argumentCount)

    /** True for builds marked debuggable in the manifest. */
    @JvmStatic
    fun isDebugBuild(context: Context): Boolean = ContextExtensions.isDebugBuild(context)

    /**
     * [highlighted] in [highlightStyle] followed by [rest] in [restStyle], then [suffix] as it is.
     * The [context] is the one the text is shown in.
     */
    @JvmStatic
    fun buildHighlightedText(
        context: Context,
        highlighted: CharSequence,
        rest: CharSequence,
        highlightStyle: TextStyle,
        restStyle: TextStyle,
        suffix: CharSequence,
    ): CharSequence {
        val text = SpannableStringBuilder()
        appendStyled(text, highlighted, highlightStyle)
        appendStyled(text, rest, restStyle)
        text.append(suffix)
        return text
    }

    private fun appendStyled(text: SpannableStringBuilder, part: CharSequence, style: TextStyle) {
        val start = text.length
        text.append(part)
        text.setSpan(StyleSpan(style.typefaceStyle), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
