package app.emoji

import android.os.Build
import android.text.PrecomputedText
import android.text.Spannable
import android.text.SpannableString

/**
 * The text emoji spans are added to. It reads through to the given text until the first span
 * change; precomputed text can't take new spans, so it is first copied into a plain
 * [SpannableString] and every change after that goes to the copy.
 */
class EmojiSpannable(text: Spannable) : Spannable {

    private var delegate: Spannable = text

    private var copied = false

    /** Copies precomputed text once, before the first change. */
    private fun writable(): Spannable {
        if (!copied) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && delegate is PrecomputedText) {
                delegate = SpannableString(delegate)
            }
            copied = true
        }
        return delegate
    }

    /** The text spans currently go to, a copy once precomputed text has been changed. */
    fun getText(): Spannable = delegate

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        writable().setSpan(what, start, end, flags)
    }

    override fun removeSpan(what: Any?) {
        writable().removeSpan(what)
    }

    override fun <T : Any?> getSpans(start: Int, end: Int, type: Class<T>?): Array<T> =
        delegate.getSpans(start, end, type)

    override fun getSpanStart(tag: Any?): Int = delegate.getSpanStart(tag)

    override fun getSpanEnd(tag: Any?): Int = delegate.getSpanEnd(tag)

    override fun getSpanFlags(tag: Any?): Int = delegate.getSpanFlags(tag)

    override fun nextSpanTransition(start: Int, limit: Int, type: Class<*>?): Int =
        delegate.nextSpanTransition(start, limit, type)

    override val length: Int
        get() = delegate.length

    override fun get(index: Int): Char = delegate[index]

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
        delegate.subSequence(startIndex, endIndex)

    override fun toString(): String = delegate.toString()
}
