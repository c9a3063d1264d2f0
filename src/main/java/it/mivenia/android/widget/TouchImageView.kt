/*
 * A FrameLayout container that adds one nullable callback taking a scale factor as a Float.
 */
package it.mivenia.android.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class TouchImageView
@JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    var onScaleImageListener: ((scaleFactor: Float) -> Unit)? = null
}
