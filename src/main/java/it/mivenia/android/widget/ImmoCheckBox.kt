/*
 * A MaterialCheckBox whose label can hold tappable links without the tap also toggling the box,
 * and whose error state is a plain on/off flag. onTouchEvent lets a LinkTouchMovementMethod handle
 * touches on spannable text and records whether it consumed them. When it did, performClick
 * swallows the click once. Checking the box clears a shown error.
 */
package it.mivenia.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.checkbox.MaterialCheckBox
import movement.LinkTouchMovementMethod

@SuppressLint("RestrictedApi")
class ImmoCheckBox
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : MaterialCheckBox(context, attrs, 0) {
        // Set in onTouchEvent and reset by performClick, so one consumed link touch blocks exactly
        // one click.
        private var touchConsumed = false

        @Suppress("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            text.let { text ->
                if (movementMethod is LinkTouchMovementMethod && text is Spannable) {
                    val touched = movementMethod.onTouchEvent(this, text, event)
                    touchConsumed = touched
                }
            }

            return touchConsumed || super.onTouchEvent(event)
        }

        override fun performClick(): Boolean {
            if (touchConsumed) {
                touchConsumed = false
                return true
            }

            return super.performClick()
        }

        override fun setChecked(checked: Boolean) {
            super.setChecked(checked)

            if (isErrorShown) {
                setErrorShown(false)
            }
        }

        // Only whether errorText is null matters; the text itself is not shown, and the overload
        // below ignores the icon as well.
        override fun setError(errorText: CharSequence?) {
            setErrorShown(errorText != null)
        }

        override fun setError(errorText: CharSequence?, iconDrawable: Drawable?) {
            setError(errorText)
        }
    }
