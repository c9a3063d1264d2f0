package com.google.android.gms.internal.measurement

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.hilt.android.lifecycle.withCreationCallback
import it.mivenia.android.core.models.data.auth.SessionCookie
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text

/**
 * View model creation extras, session cookie header, drawables, packed pairs and key words.
 */
object s1_2 {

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
}
