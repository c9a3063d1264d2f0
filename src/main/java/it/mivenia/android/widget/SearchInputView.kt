/*
 * An EditText for search input that reports a back-key keyboard dismissal to a listener and wraps
 * any focus listener in SearchFocusListener. It also holds a start-padding animator and a
 * focus-animation flag; this class only creates the animator and cancels it on detach, and nothing
 * here starts it.
 */
package it.mivenia.android.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatEditText
import controls.OnKeyboardDismissedListener
import it.mivenia.android.R
import app.ui.controls.SearchFocusListener

class SearchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var keyboardDismissedListener: OnKeyboardDismissedListener? = null

    /**
     * Animates the start padding from the short-length dimension to the start padding read at
     * construction, over 150 ms linearly; each frame keeps the other paddings.
     */
    internal val widthAnimator = ValueAnimator.ofInt(
        context.resources.getDimensionPixelSize(R.dimen.account_list_toggle_short_length),
        paddingStart
    ).apply {
        duration = 150
        interpolator = LinearInterpolator()

        addUpdateListener {
            setPaddingRelative(it.animatedValue as Int, paddingTop, paddingEnd, paddingBottom)
        }
    }

    internal var focusAnimationEnabled: Boolean = false

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs,
                R.styleable.SearchInputView, 0, 0
            ).apply {
                // Defaults to true when attributes are present, but stays false for views built
                // without attrs.
                focusAnimationEnabled =
                    getBoolean(R.styleable.SearchInputView_focusAnimationEnabled, true)
                recycle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels only a running animation, so an idle animator keeps its listeners.
        if (widthAnimator.isRunning) {
            widthAnimator.cancel()
            widthAnimator.removeAllListeners()
        }
    }


    override fun onKeyPreIme(keyCode: Int, ev: KeyEvent): Boolean {

        // Back is reported before the IME handles it, so the listener runs while the keyboard is
        // still on screen, once on key up.
        if (ev.keyCode == KeyEvent.KEYCODE_BACK && ev.action == KeyEvent.ACTION_UP)
            this@SearchInputView.keyboardDismissedListener?.onHideKeyboard(this@SearchInputView)

        return super.onKeyPreIme(keyCode, ev)
    }

    /**
     * Null clears the listener; a non-null one is wrapped so SearchFocusListener receives this
     * view along with the caller's listener.
     */
    override fun setOnFocusChangeListener(onFocusChangeListener: OnFocusChangeListener?) {
        super.setOnFocusChangeListener(
            if (onFocusChangeListener != null)
                SearchFocusListener(this, onFocusChangeListener)
            else null
        )
    }

    fun setOnKeyboardDismissedListener(listener: OnKeyboardDismissedListener) {
        keyboardDismissedListener = listener
    }

}
