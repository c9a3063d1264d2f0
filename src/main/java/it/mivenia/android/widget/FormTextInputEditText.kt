package it.mivenia.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import compat.ColorResources
import it.mivenia.android.R
import themes.resolveThemeAttribute

/**
 * An edit text that applies the default form text colors, background,
 * background tint and minimum height when the matching attributes are missing.
 *
 * @param context Context instance initializing this view from code.
 * @param attrs   Possible attributes provided from XML file.
 */
@SuppressLint("ResourceType")
class FormTextInputEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : TextInputEditText(context, attrs, 0) {

    init {
        // Each default is applied only when XML left the attribute unset, so explicit values win.
        // Indexes follow the order of this array.
        context.obtainStyledAttributes(
                attrs,
                intArrayOf(
                        android.R.attr.textColor,
                        android.R.attr.textColorHint,
                        android.R.attr.background,
                        android.R.attr.backgroundTint,
                        android.R.attr.minHeight
                ),
                0,
                0
        ).apply {
            if (!hasValue(0)) {
                setTextColor(ColorResources.getColorStateList(context, R.color.text_default))
            }
            if (!hasValue(1)) {
                setHintTextColor(context.resolveThemeAttribute(R.attr.simpleTextHintColor))
            }
            if (!hasValue(2)) {
                setBackgroundResource(R.drawable.abc_edit_text_material)
            }
            if (!hasValue(3)) {
                setBackgroundTintList(ColorResources.getColorStateList(context, R.color.accent_material_light))
            }
            if (!hasValue(4)) {
                minHeight = resources.getDimensionPixelSize(R.dimen.input_edit_text_height)
            }
            // The TypedArray must be recycled once it has been read.
            recycle()
        }
    }
}
