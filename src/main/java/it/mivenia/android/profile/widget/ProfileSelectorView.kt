/*
 * A label-and-value row that later selector widgets extend, reading optional XML attributes at
 * construction to style the label icon, value icon and value text colour. Subclasses fix the label
 * through the internal binding, and callers update texts, icons or a badge afterwards through the
 * public setters. The init block runs after the binding property is initialized, so every
 * attribute read can already touch the inflated views.
 */
package it.mivenia.android.profile.widget

import app.ui.ActionKind
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.ProfileSelectorBinding
import it.mivenia.android.R
import utils.getIcon
import utils.themeColor
import views.setIcon
import views.setIconDrawable

/**
 * Silences the lint check on the TypedArray; it is recycled at the end of the run block in init.
 */
@SuppressLint("Recycle")
open class ProfileSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.profileSelectorViewStyle
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Internal so that subclasses in this module can set the label and value views directly.
     */
    internal val binding = ProfileSelectorBinding.inflate(LayoutInflater.from(context), this)

    fun applyLabelStyle(id: Int, @ColorInt defaultColor: Int) {
        binding.selectorLabel.setIcon(id, defaultColor)
    }

    fun applyValueStyle(id: Int, @ColorInt defaultColor: Int) {
        val valueView = binding.selectorValue
        // The icon is resolved from the id through the value view's context before it is applied
        // with the given colour.
        valueView.setIconDrawable(valueView.context.getIcon(id), defaultColor, ActionKind.DEFAULT)
    }

    /**
     * Only makes the badge visible; no method here hides it again.
     */
    fun setBadgeIcon(@StringRes textRes: Int) {
        binding.badge.isVisible = true
        binding.badge.setText(textRes)
    }

    fun setLabelText(text: String?) {
        binding.selectorLabel.text = text
    }

    fun setValueText(text: String?) {
        binding.selectorValue.text = text
    }

    init {
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        this.minHeight = resources.getDimensionPixelSize(R.dimen.large_item_min_height)

        // Views built in code have null attrs, so nothing is read and the value keeps its layout
        // text colour.
        if (attrs != null) {
            // Only attrs are passed here, not defStyleAttr, so values from the style named by the
            // theme attribute are not read at this point.
            val themes = context.obtainStyledAttributes(attrs, R.styleable.ProfileSelectorView)
            themes.run {

                // Indexes are positions in the ProfileSelectorView styleable array; a resource id
                // of 0 means the attribute is unset, and the icon step is skipped.
                getResourceId(0, 0).let {
                    if (it != 0) applyLabelStyle(it, context.themeColor(R.attr.colorIconAccent))
                }

                // An absent label attribute gives null, which clears the label text.
                setLabelText(getString(1))

                getResourceId(3, 0).let {
                    if (it != 0) applyValueStyle(it, context.themeColor(R.attr.colorContentPrimary))
                }

                // Falls back to the theme's colorContentPrimary when no colour is set.
                val color = getColor(2, context.themeColor(R.attr.colorContentPrimary))
                binding.selectorValue.setTextColor(color)

                // Must come after all reads; the TypedArray cannot be used once recycled.
                recycle()
            }
        }
    }
}
