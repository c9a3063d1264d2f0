/*
 * A clickable text span built from one of three targets: a no-argument action, a view callback or
 * a TextLink. The constructor records which one in kind, and onClick casts the stored target back
 * to dispatch it. The two function kinds draw without an underline, while a TextLink keeps the
 * default span styling.
 */
package app.registration2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import link.TextLink
import link.listener

class SpanClickHandler : ClickableSpan {

    private val kind: Int
    private val target: Any?

    constructor(onClick: () -> Unit, unused: () -> Unit) {
        this.kind = 0
        this.target = onClick
    }

    constructor(function: (View) -> Unit) {
        this.kind = 1
        this.target = function
    }

    constructor(clickListener: TextLink) {
        this.kind = 2
        this.target = clickListener
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as () -> Unit).invoke()
            }
            1 -> {
                (target as (View) -> Unit).invoke(view)
            }
            else -> {
                val clickListener = target as TextLink
                clickListener.listener()?.onClick(clickListener)
            }
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        when (kind) {
            0 -> {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
            1 -> {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
            else -> {
                super.updateDrawState(textPaint)
            }
        }
    }
}
