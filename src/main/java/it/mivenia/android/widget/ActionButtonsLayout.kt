/*
 * A button bar styled by the theme's buttonBarStyle that receives clicks as a View.OnClickListener
 * and passes each clicked view to the lambda given to setOnActionButtonClickListener; until one is
 * set, clicks do nothing.
 */
package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import it.mivenia.android.R

/**
 * Display a layout that contains buttons.
 */
class ActionButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, R.attr.buttonBarStyle), View.OnClickListener {

    private var onActionButtonClick: ((View) -> Unit)? = null

    override fun onClick(view: View) {
        onActionButtonClick?.invoke(view)
    }

    fun setOnActionButtonClickListener(onClick: (View) -> Unit) {
        onActionButtonClick = onClick
    }
}
