package it.mivenia.android.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import colors.getDefaultTextColor
import com.google.android.material.textfield.TextInputLayout
import it.mivenia.android.R
import strings.isNotNullOrEmpty
import themes.colorStateListOf
import themes.resolveThemeAttribute

class FormTextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TextInputLayout(context, attrs, 0) {

    private var updatingDrawableState = false
    var defaultError: String? = null
    private var hintEnabled = false // default is false

    private var hasError = false

    init {
        // Without attrs, defaultError stays null and the hint stays disabled.
        attrs?.let {
            context.obtainStyledAttributes(
                    it,
                    R.styleable.FormTextInputLayout,
                    0,
                    0
            ).apply {
                defaultError = getString(2)
                hintEnabled = getBoolean(1, false)
                isHintAnimationEnabled = getBoolean(0, false)
                recycle()
            }
        }

        // Set default data
        hasError = false
    }

    /**
     * When set, the next text change (one made by code rather than typed) leaves the error as it
     * is; that change clears the flag.
     */
    var skipNextTextChange = false

    /** The field was emptied: the default error, when there is one, shows again as a hint. */
    fun onTextCleared() {
        if (isNotNullOrEmpty(defaultError) && !hasError) {
            showDefaultError()
        }
    }

    /** Text was typed into the field: the error shown, the default one included, is hidden. */
    fun onTextEntered() {
        hideError()
    }

    /**
     * Clears the error and hides the error view.
     */
    fun hideError() {
        super.setError(null)
        val view = findViewById<View>(R.id.error_content_frame)
        if (view != null && view.visibility == VISIBLE) {
            // Cancelling the running animation before setting GONE hides the frame at once instead
            // of letting a fade reveal it again.
            view.animate().cancel()
            view.visibility = GONE
        }
    }

    /**
     * Shows [defaultError] with the hint appearance.
     */
    fun showDefaultError() {
        // The default text is styled as a hint and does not count as a real error, so
        // drawableStateChanged can keep toggling it.
        hasError = false
        setErrorTextAppearance(context.resolveThemeAttribute(R.attr.simpleTextHintAppearance))
        setErrorTextColor(colorStateListOf(context.getColor(R.color.form_error)))
        super.setError(defaultError)
    }

    /**
     * Set a new error detected for this component field.
     */
    override fun setError(error: CharSequence?) {
        // Null and empty text both count as no error. In that case the error frame is hidden
        // below.
        hasError = isNotNullOrEmpty(error)
        val color = if (hasError) {
            context.resolveThemeAttribute(R.attr.colorContentError)
        } else {
            context.getDefaultTextColor()
        }
        setErrorTextAppearance(context.resolveThemeAttribute(R.attr.textAppearanceFormError))
        setErrorTextColor(colorStateListOf(color))
        super.setError(error)
        if (!hasError) {
            val view = findViewById<View>(R.id.error_content_frame)
            if (view != null && view.visibility == VISIBLE) {
                view.animate().cancel()
                view.visibility = GONE
            }
        }
    }

    /**
     * Resolves the error to display showing it in a form string resource
     * value and sets the error against.
     *
     * @param resId Id of the new error resource.
     */
    fun setError(resId: Int) {
        setError(context.getString(resId))
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)

        // Setup default data for input layout and edit text.
        if (child is EditText) {
            child.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    if (skipNextTextChange) {
                        skipNextTextChange = false
                        return
                    }
                    // This calls the parent's setError, not the override, so hasError keeps its
                    // value while the user types.
                    super@FormTextInputLayout.setError(null)
                }
            })

            // Applied here, once the EditText has been added.
            isHintEnabled = hintEnabled

            // An empty field with no real error starts out showing the default error as a hint.
            if (child.text.isEmpty() && isNotNullOrEmpty(defaultError) && !hasError) {
                showDefaultError()
            }
        }
    }

    /**
     * Yes, this widget have to be notified every drawable state changed and
     * properly it have been created to handle this.
     */
    override fun drawableStateChanged() {
        // Blocks re-entrant calls while the error below is being updated.
        if (updatingDrawableState) {
            return
        }
        updatingDrawableState = true
        super.drawableStateChanged()

        val enabled = isEnabled
        val hasText = editText?.text?.isNotEmpty() == true
        val drawableState = drawableState
        val focused = drawableState.contains(android.R.attr.state_focused)

        // We need to toggle default style for when user doesn't enter
        // any text with this component. Only if no error is set.
        if (!hasError) {
            if (enabled && focused && !hasText) {
                if (!defaultError.isNullOrEmpty()) {
                    showDefaultError()
                } else {
                    hideError()
                }
            } else {
                hideError()
            }
        }

        updatingDrawableState = false
    }

    companion object {
        /** A text change of [layout] was skipped: its error stays, and only its look is refreshed. */
        @JvmStatic
        fun onTextChangeSkipped(layout: FormTextInputLayout) {
            layout.refreshDrawableState()
        }
    }
}
