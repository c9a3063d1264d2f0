/*
 * A Checkable frame that shows its checked state through a Lottie animation built from the
 * ANIMATED_CHECKABLE attributes. The constructor adds the animation as child 0, and animateChecked
 * and setChecked reach it through getChildAt(0). Checking can play the animation, while unchecking
 * jumps to uncheckedFrame. Without the attributes or an animation resource, no child exists and
 * only the checked flag changes.
 */
package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout
import app.attr.StyleableAttrs
import app.shared3.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import app.ui.controls.CheckBoxCompositionListener
import app.utils.ContextUtils
import it.mivenia.android.R

class AnimatedCheckBoxButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_VALUE), Checkable {

    var uncheckedFrame = 0

    var checkedFrame = 0

    internal var checked = false

    init {
        attrs?.also { set ->
            val a = context.obtainStyledAttributes(set, StyleableAttrs.ANIMATED_CHECKABLE, 0, 0)
            // Index 0 of the ANIMATED_CHECKABLE styleable holds the animation resource; 0 means
            // none was given.
            val lottieViewId = a.getResourceId(0, 0)
            if (lottieViewId != 0) {

                val v = LottieAnimationView(context).apply {
                    d(true)
                    setAnimation(lottieViewId)
                    setClipToCompositionBounds(false)
                    setRepeatCount(0)
                    ColorUtils.addKeyPathColorFilter(
                        this,
                        ContextUtils.resolveThemeAttribute(context, R.attr.colorInteractive),
                        "interactive_0",
                        "interactive_1"
                    )
                    ColorUtils.addKeyPathColorFilter(
                        this,
                        ContextUtils.resolveThemeAttribute(context, R.attr.colorInteractiveVariant),
                        "interactive_variant_0",
                        "interactive_variant_1"
                    )
                    // The listener gets both this button and the animation view, so it can link
                    // the loaded composition to the button.
                    val listener = CheckBoxCompositionListener(
                        this@AnimatedCheckBoxButton,
                        this
                    )
                    // Notify right away if the composition is already loaded.
                    composition?.let { listener.a(it) }
                    o.add(listener)
                    // Index 1 of the styleable sets the speed; when it is missing the speed stays
                    // at 1.0f.
                    setSpeed(a.getFloat(1, 1.0f))
                }
                addView(v)
            }
            a.recycle()
        }
    }

    /**
     * The flag ends true even when there is no animation child. With shouldAnimate false, the view
     * jumps straight to checkedFrame, which is frame 0 until a caller sets it.
     */
    internal fun animateChecked(shouldAnimate: Boolean) {
        (getChildAt(0) as? LottieAnimationView)?.run {
            ColorUtils.playAnimationIfVisible(this)

            if (shouldAnimate && !h.j()) {
                f()
            } else {
                setFrame(checkedFrame)
            }
        }
        checked = true
    }

    // region Checkable

    override fun isChecked() = checked

    /**
     * A disabled button, or a call that asks for the state it already has, changes nothing, so the
     * animation does not replay.
     */
    override fun setChecked(checked: Boolean) {
        if (!isEnabled) {
            return
        }
        if (this.checked == checked) {
            return
        }
        when (checked) {
            true -> animateChecked(shouldAnimate = true)
            else -> {
                (getChildAt(0) as? LottieAnimationView)
                    ?.run {
                        ColorUtils.playAnimationIfVisible(this)
                        setFrame(uncheckedFrame) // First frame of unchecked animation.
                    }
                this.checked = false
            }
        }
    }

    override fun toggle() = setChecked(!checked)

    // endregion

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
