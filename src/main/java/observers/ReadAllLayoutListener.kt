package observers

import ad.detail.LayoutPassListener
import android.view.ViewTreeObserver
import android.widget.TextView
import it.mivenia.android.widget.ReadAllView

/**
 * One-shot layout listener of a [ReadAllView]: after the next layout pass of [textView] it shows
 * the "read all" button only when the text is ellipsized, then unregisters itself from
 * [observer] (or from the text view's current observer when that one is no longer alive).
 */
@Suppress("FunctionName")
fun ReadAllLayoutListener(
    observer: ViewTreeObserver,
    textView: TextView,
    readAllView: ReadAllView,
): ViewTreeObserver.OnGlobalLayoutListener = LayoutPassListener(observer, textView, readAllView, 2)
