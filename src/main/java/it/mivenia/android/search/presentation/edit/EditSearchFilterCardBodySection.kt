/*
 * Creates a full-width, wrap-content constraint layout that holds one OverFlowLayout, inflated
 * from a layout resource and exposed through overFlowLayout for callers to fill.
 */
package it.mivenia.android.search.presentation.edit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.mivenia.android.R
import it.mivenia.android.widget.OverFlowLayout

/**
 * Define the view inside the body of the card view that hosts the Filters view.
 */
class EditSearchFilterCardBodySection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    val overFlowLayout: OverFlowLayout

    init {
        val inflater = LayoutInflater.from(context)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        // Inflating with this view as the parent but without attaching gives the child this
        // layout's params; addView then attaches it once.
        overFlowLayout =
            inflater.inflate(R.layout.layout_overflow, this, false) as OverFlowLayout

        addView(overFlowLayout)
    }
}
