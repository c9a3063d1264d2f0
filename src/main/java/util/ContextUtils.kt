package util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.room.RoomSQLiteQuery
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import styling.PriceStyle
import java.io.InputStream

/**
 * Context helpers: theme attributes, units, drawables and build facts.
 */
object ContextUtils {

    /**
     * [first] and [second] joined by [separator], each part drawn in the typeface style of its
     * [PriceStyle] (a regular currency prefix before a bold amount, or a bold primary part before a
     * regular secondary one); the separator stays plain.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun buildStyledText(
        context: Context,
        first: CharSequence,
        second: CharSequence,
        firstStyle: PriceStyle,
        secondStyle: PriceStyle,
        separator: CharSequence
    ): CharSequence = SpannableStringBuilder().apply {
        append(first, StyleSpan(firstStyle.typefaceStyle), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(separator)
        append(second, StyleSpan(secondStyle.typefaceStyle), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    @JvmStatic
    fun config(context: Context): Configuration = context.resources.configuration

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** The color that the theme attribute [attr] points to. */
    @JvmStatic
    fun getColorAttr(context: Context, attr: Int): Int = resolveAttrValue(context, attr)

    @JvmStatic
    fun getColorFromAttr(context: Context, attr: Int): Int = resolveAttrValue(context, attr)

    /**
     * Resolves a theme attribute: a color state list is returned as its default color, anything else (a color, a
     * style's resource id) as its data.
     */
    @JvmStatic
    fun resolveAttrValue(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0 && typedValue.type == TypedValue.TYPE_STRING) {
            context.getColor(typedValue.resourceId)
        } else {
            typedValue.data
        }
    }

    @JvmStatic
    fun getDrawable(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)

    @JvmStatic
    fun getDrawableCompat(context: Context, drawableRes: Int): Drawable? = AppCompatResources.getDrawable(context, drawableRes)

    /** True for builds marked debuggable in the manifest. */
    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** True where the app's debug options are on, that is in builds marked debuggable. */
    @JvmStatic
    fun isEnabled(context: Context): Boolean = isDebuggable(context)

    /** Reads [length] bytes of licence text starting at [offset], as UTF-8. */
    @JvmStatic
    fun readLicenses(stream: InputStream, offset: Long, length: Int): String {
        stream.use { input ->
            var skipped = 0L
            while (skipped < offset) {
                val step = input.skip(offset - skipped)
                if (step <= 0L) break
                skipped += step
            }
            val bytes = ByteArray(length)
            var read = 0
            while (read < length) {
                val count = input.read(bytes, read, length - read)
                if (count < 0) break
                read += count
            }
            return String(bytes, 0, read, Charsets.UTF_8)
        }
    }

    /** A pooled Room query for [sql] with [argumentCount] placeholders. */
    @JvmStatic
    fun acquireQuery(argumentCount: Int, sql: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(sql, argumentCount)
}
