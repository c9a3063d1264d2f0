package it.mivenia.android.filters.presentation.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * The "any value" choice above a filter's group of checkboxes: checked, the filter takes any
 * value. Its text is the name of that choice.
 */
class AnyValueCheckboxButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.checkboxStyle,
) : MaterialCheckBox(context, attrs, defStyleAttr)
