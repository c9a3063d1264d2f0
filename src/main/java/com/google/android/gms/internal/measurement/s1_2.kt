package com.google.android.gms.internal.measurement

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.lifecycle.withCreationCallback
import it.mivenia.android.core.models.data.auth.SessionCookie
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * View model creation extras, session cookie header, drawables, packed pairs and key words.
 */
object s1_2 {
    /**
     * The input of a search request's parameter builder: the filters' [sourceParams], the
     * request's [additionalParams] and the [blacklistParams] to leave out, under the keys the
     * builder reads ("source_params", "additional_params", "blacklist_params"); a null part is left
     * out and read as empty.
     */
    @JvmStatic
    fun e(blacklistParams: List<*>?, sourceParams: Any?, additionalParams: Map<String, Any?>): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        if (sourceParams != null) params["source_params"] = sourceParams
        params["additional_params"] = additionalParams
        if (blacklistParams != null) params["blacklist_params"] = blacklistParams
        return params
    }

    /**
     * Rethrows [error] when it is fatal (a VirtualMachineError, ThreadDeath or LinkageError): such
     * errors are never swallowed or handed to error handlers.
     */
    @JvmStatic
    fun u(error: Throwable) {
        when (error) {
            is VirtualMachineError -> throw error
            is ThreadDeath -> throw error
            is LinkageError -> throw error
        }
    }


    /**
     * [extras] with the callback that Hilt calls with the assisted factory to create the view
     * model.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun A(extras: CreationExtras, callback: Function1<*, *>): CreationExtras =
        extras.withCreationCallback(callback as (Any?) -> ViewModel)

    /**
     * The Cookie header value for the session cookies: each cookie as name=value, separated by
     * "; "; no cookies give an empty value.
     */
    @JvmStatic
    fun y(sessionCookies: List<*>?): String =
        sessionCookies.orEmpty().joinToString("; ") { (it as SessionCookie).toCookieString() }

    /**
     * Binds [bindArgs] to [program] in order, from index 1, each by its type (null, numbers,
     * strings, byte arrays, booleans as 0 or 1); null arguments bind nothing.
     */
    @JvmStatic
    fun d(program: androidx.sqlite.db.SupportSQLiteProgram, bindArgs: Array<Any?>?) =
        androidx.sqlite.db.SimpleSQLiteQuery.bind(program, bindArgs)

    @JvmStatic
    fun g(context: Context, drawableRes: Int): Drawable? = ContextCompat.getDrawable(context, drawableRes)

    /**
     * Packs [low] into the low 32 bits and [high] into the high 32 bits of one long.
     */
    @JvmStatic
    fun b(low: Int, high: Int): Long = (high.toLong() shl 32) or (low.toLong() and 0xffffffffL)

    /**
     * The key as big-endian 32-bit words, four bytes each.
     */
    @JvmStatic
    fun z(key: ByteArray): IntArray {
        val words = IntArray(key.size / 4)
        for (index in words.indices) {
            val offset = index * 4
            words[index] = ((key[offset].toInt() and 0xff) shl 24) or
                ((key[offset + 1].toInt() and 0xff) shl 16) or
                ((key[offset + 2].toInt() and 0xff) shl 8) or
                (key[offset + 3].toInt() and 0xff)
        }
        return words
    }

    /** A headline: [text] on one block, laid out by [modifier]. */
    @Composable
    @JvmStatic
    fun a(text: String, modifier: Modifier) {
        Text(text = text, modifier = modifier)
    }

    /**
     * A headline for code that passes the composer itself: [text] in [color] (a packed colour, 0
     * for the default), cut to [maxLines] lines with [overflow] (1 clip, 2 ellipsis, 3 visible) and
     * aligned by [textAlign]. Bits of [defaults] leave out, from bit 1, the modifier, the colour,
     * the overflow, the line count and the alignment.
     */
    @JvmStatic
    fun a(
        text: String?,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        textAlign: TextAlign?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        val usedModifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
        val usedColor = if (defaults and 4 != 0 || color == 0L) Color.Unspecified else Color(color.toULong())
        val usedOverflow = if (defaults and 8 != 0) TextOverflow.Clip else when (overflow) {
            2 -> TextOverflow.Ellipsis
            3 -> TextOverflow.Visible
            else -> TextOverflow.Clip
        }
        val usedMaxLines = if (defaults and 16 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines
        val usedAlign = if (defaults and 32 != 0) null else textAlign
        val headline: @Composable () -> Unit = {
            Text(
                text = text.orEmpty(),
                modifier = usedModifier,
                color = usedColor,
                textAlign = usedAlign,
                overflow = usedOverflow,
                maxLines = usedMaxLines,
            )
        }
        (headline as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 1)
    }

    /**
     * Same as the form above, for Java callers, which cannot pass a [TextAlign]: [textAlign] is
     * a [TextAlign] or null.
     */
    @JvmStatic
    fun a(
        text: String?,
        modifier: Modifier?,
        color: Long,
        overflow: Int,
        maxLines: Int,
        textAlign: Any?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int,
    ) {
        a(text, modifier, color, overflow, maxLines, textAlign as? TextAlign, composer, changed, defaults)
    }

    /** The painter of the drawable resource [id]. */
    @Composable
    @JvmStatic
    fun k(id: Int): Painter = painterResource(id)

    /** The painter of the drawable resource [id], for code that passes the composer itself. */
    @JvmStatic
    fun k(id: Int, changed: Int, composer: androidx.compose.runtime.Composer): Painter {
        val body: @Composable () -> Painter = { painterResource(id) }
        return (body as (androidx.compose.runtime.Composer, Int) -> Painter).invoke(composer, 1)
    }

    /**
     * The detail screen arguments of [ad] with [status], under the keys the ad detail reads; a
     * null status is left out.
     */
    @JvmStatic
    fun c(ad: Parcelable, status: Int?): Bundle {
        val arguments = Bundle()
        arguments.putParcelable("ad_detail", ad)
        if (status != null) {
            arguments.putInt("ad_detail_status", status)
        }
        return arguments
    }

    /**
     * The radius [meters] of a drawn search circle as its label shows it: "1.5 km" from a
     * kilometre up, else "500 m".
     */
    @JvmStatic
    fun f(meters: Int): String =
        if (meters >= 1000) String.format(java.util.Locale.getDefault(), "%.1f km", meters / 1000f) else "$meters m"
}
