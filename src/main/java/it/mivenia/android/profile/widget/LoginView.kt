/*
 * A vertical form container that inflates the form binding into itself, forwards click listeners
 * to its two form fields, and sets its own full-width layout, background colour and padding in
 * code when it is built.
 */
package it.mivenia.android.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import colors.backgroundColor
import app.ui.binding.AdDetailFormBinding
import utils.dpToPx

class LoginView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = AdDetailFormBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Clicks go only to the two form fields; the LoginView root itself never gets the listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.formFirstField.setOnClickListener(l)
        binding.formSecondField.setOnClickListener(l)
    }

    init {
        // These params are replaced if a parent later adds this view with its own params, for
        // example when it is inflated from XML.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        setBackgroundColor(backgroundColor(context))

        // 16dp and 24dp are converted to pixels and truncated by toInt, so fractional pixels are
        // dropped.
        val horizontalPadding = context.dpToPx(16.0f).toInt()
        val verticalPadding = context.dpToPx(24.0f).toInt()
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    }
}
