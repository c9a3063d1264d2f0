/*
 * A RadioGroup that passes its check changes to a RadioCheckedListener and holds a HelpReason
 * callback, a SparseArray of views and a spacing value.
 */
package it.mivenia.android.feedback.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.RadioGroup
import ad.report.view.RadioCheckedListener
import app.help.HelpReason
import utils.ContextUtils

class FeedbackRadioTextGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RadioGroup(context, attrs) {

    var onRadioTextCheckedChangeListener: ((HelpReason) -> Unit)? = null

    @JvmField
    val textViews = SparseArray<Any>()

    @JvmField
    val spacingPx = ContextUtils.dpToPx(context, 16f).toInt()

    init {
        setOnCheckedChangeListener(RadioCheckedListener(this, 4))
    }
}
