package it.mivenia.android.filters.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * A filter row: its label and a check box at the end, checked with [setChecked].
 */
class CheckableRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkedTextViewStyle,
) : AppCompatCheckedTextView(context, attrs, defStyleAttr) {

    init {
        // The platform's multiple-choice indicator, so the row looks like the other check lists.
        val indicator = TypedValue()
        if (context.theme.resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, indicator, true)) {
            setCheckMarkDrawable(indicator.resourceId)
        }
    }

    companion object {
        /**
         * Flags the row starts with: none.
         */
        @JvmField
        val defaultFlags: Int = 0
    }
}
