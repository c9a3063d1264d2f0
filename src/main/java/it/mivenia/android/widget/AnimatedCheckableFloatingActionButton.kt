/*
 * A checkable floating action button whose icon is an animated drawable loaded from the
 * ANIMATED_CHECKABLE resource. Checking stops the drawable and then either plays it or jumps to
 * checkedProgress. Unchecking jumps to uncheckedProgress. The parent class keeps the flag and
 * refreshes the drawable state.
 */
package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import app.attr.StyleableAttrs
import java.lang.ref.WeakReference
import y3.k_2
import y3.l
import y3.m
import y3.v_2

class AnimatedCheckableFloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : CheckableFloatingActionButton(context, attrs) {

    var uncheckedProgress: Int = 0

    var checkedProgress: Int = 0

    init {
        val a = context.theme
            .obtainStyledAttributes(attrs, StyleableAttrs.ANIMATED_CHECKABLE, 0, 0)

        // As in the other animated checkables, index 0 is the animation resource and index 1 is
        // the speed, which defaults to 1.0f.
        val lottieFileId = a.getResourceId(0, 0)
        if (lottieFileId != 0) {
            v_2()
                .apply {
                    val fileContext = context
                    val fileName = m.k(fileContext, lottieFileId)
                    m.a(
                            fileName,
                            l(WeakReference(fileContext), fileContext.applicationContext, lottieFileId, fileName),
                            null
                        )
                        .b(k_2(2, this, this@AnimatedCheckableFloatingActionButton))
                    b.d = a.getFloat(1, 1.0f)
                    setImageDrawable(this)
                }
        }
        a.recycle()
    }

    private fun animateChecked(shouldAnimate: Boolean) {
        (drawable as? v_2)
            ?.apply {
                // Stopping first makes sure an animation that is still running does not override
                // the jump to a fixed progress.
                stop()
                if (shouldAnimate && !j()) {
                    l()
                } else {
                    p(checkedProgress)
                }
            }
        // The parent's own guards pass here, because setChecked has already ruled out a call with
        // the same state.
        super.setChecked(true)
    }

    private fun animateUnchecked() {
        (drawable as? v_2)?.apply {
            stop()
            p(uncheckedProgress)
        }
        super.setChecked(false)
    }

    /**
     * The same guards as the parent run before the drawable is touched, so a disabled or unchanged
     * button keeps its current frame.
     */
    override fun setChecked(checked: Boolean) {
        if (!isEnabled) {
            return
        }
        if (isChecked() == checked) {
            return
        }
        when (checked) {
            true -> animateChecked(shouldAnimate = true)
            else -> animateUnchecked()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
